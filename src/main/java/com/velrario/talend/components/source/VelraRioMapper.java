/*
 * Defines the partition mapper for the "Input" source. The framework builds it with the bound
 * configuration, an injected service and a record builder factory. It sizes the job by counting
 * the lines of the file at the configured path and returns itself as the only partition. It then
 * creates a source worker that gets the same three collaborators, which are its only state.
 */
package com.velrario.talend.components.source;

import com.velrario.talend.components.service.VelrarioComponentService;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.talend.sdk.component.api.component.Icon;
import org.talend.sdk.component.api.component.Version;
import org.talend.sdk.component.api.configuration.Option;
import org.talend.sdk.component.api.input.Assessor;
import org.talend.sdk.component.api.input.Emitter;
import org.talend.sdk.component.api.input.PartitionMapper;
import org.talend.sdk.component.api.input.PartitionSize;
import org.talend.sdk.component.api.input.Split;
import org.talend.sdk.component.api.meta.Documentation;
import org.talend.sdk.component.api.service.record.RecordBuilderFactory;

@Version(1)
@Icon(value = Icon.IconType.CUSTOM, custom = "VelraRio")
@Documentation("TODO fill the documentation for this mapper")
@PartitionMapper(name = "Input")
public class VelraRioMapper implements Serializable {

    private final VelraRioMapperConfiguration configuration;

    private final VelrarioComponentService service;

    private final RecordBuilderFactory recordBuilderFactory;

    public VelraRioMapper(@Option("configuration") final VelraRioMapperConfiguration configuration,
                             final VelrarioComponentService service,
                             final RecordBuilderFactory recordBuilderFactory) {
        this.configuration = configuration;
        this.service = service;
        this.recordBuilderFactory = recordBuilderFactory;
    }

    // est. number of data records to be processed by the mapper
    @Assessor
    public long estimateSize() throws IOException {
        // Files.lines reads lazily, and try-with-resources closes the file after counting; a
        // missing or unreadable path throws IOException to the caller.
        try (Stream<String> lines = Files.lines(Paths.get(configuration.getPath()))) {
            // The first line is skipped as a header, so a 101-line file reports 100 records, while
            // an empty file reports 0.
            return lines.skip(1).count();
        }
    }

    /**
     * The requested bundle size is never read, so the estimate above does not change the
     * partitioning.
     */
    @Split
    public List<VelraRioMapper> split(@PartitionSize final long bundles) {
        // no splitting: a single partition handles all the work
        return Collections.singletonList(this);
    }

    @Emitter
    public VelraRioSource createWorker() {
        // Each call builds a new source that shares this mapper's configuration, service and
        // factory.
        return new VelraRioSource(configuration, service, recordBuilderFactory);
    }
}
