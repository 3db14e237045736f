/*
 * Streams a CSV file as records. init opens the configured path and takes the first line as column
 * names, next turns each later line into one record of string fields, and release closes the
 * reader. The reader and columns are transient, so they exist only after init has run on the
 * instance that produces records.
 */
package com.velrario.talend.components.source;

import com.velrario.talend.components.service.VelrarioComponentService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.talend.sdk.component.api.configuration.Option;
import org.talend.sdk.component.api.input.Producer;
import org.talend.sdk.component.api.meta.Documentation;
import org.talend.sdk.component.api.record.Record;
import org.talend.sdk.component.api.service.record.RecordBuilderFactory;

@Documentation("Reads the CSV file, one record a line after the header.")
public class VelraRioSource implements Serializable {

    private final VelraRioMapperConfiguration configuration;

    private final VelrarioComponentService service;

    private final RecordBuilderFactory builderFactory;

    private transient BufferedReader reader;

    private transient String[] columns;

    public VelraRioSource(@Option("configuration") final VelraRioMapperConfiguration configuration,
                          final VelrarioComponentService service,
                          final RecordBuilderFactory builderFactory) {
        this.configuration = configuration;
        this.service = service;
        this.builderFactory = builderFactory;
    }

    @PostConstruct
    public void init() throws IOException {
        reader = Files.newBufferedReader(Paths.get(configuration.getPath()));
        // String.split drops trailing empty strings, so a header "a,b," yields two columns, not
        // three.
        columns = reader.readLine().split(",");
    }

    @Producer
    public Record next() throws IOException {
        final String line = reader.readLine();
        if (line == null) {
            // A null record tells the caller that the file has no more lines and reading is done.
            return null;
        }
        // Values are split on every comma with no quote handling, and trailing empty fields vanish
        // as in the header.
        final String[] values = line.split(",");
        final Record.Builder builder = builderFactory.newRecordBuilder();
        // Pairs values with columns by position up to the shorter array. For header
        // region,sales,quarter and line east,3 the record gets region and sales only. Extra values
        // beyond the header are dropped.
        for (int i = 0; i < Math.min(values.length, columns.length); i++) {
            builder.withString(columns[i], values[i]);
        }
        return builder.build();
    }

    @PreDestroy
    public void release() throws IOException {
        reader.close();
    }
}
