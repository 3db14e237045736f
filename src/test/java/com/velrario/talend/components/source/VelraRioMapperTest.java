/*
 * Runs the VelraRio Input mapper through the component test rule against a temporary CSV file and
 * checks the records it yields. It also checks that a configuration without a path is refused.
 */
package com.velrario.talend.components.source;

import static java.util.Collections.emptyMap;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.talend.sdk.component.api.record.Record;
import org.talend.sdk.component.junit.SimpleComponentRule;
import org.talend.sdk.component.runtime.input.Mapper;

public class VelraRioMapperTest {

    @ClassRule
    public static final SimpleComponentRule COMPONENTS = new SimpleComponentRule("com.velrario.talend.components");

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsEachLineAsOneRecord() throws Exception {
        final File csv = folder.newFile();
        // Header plus two data rows, the second one field short of the header.
        Files.write(csv.toPath(), Arrays.asList("region,sales,quarter", "north,12,Q1", "east,3"));
        final Mapper mapper = COMPONENTS.asManager()
                .findMapper("VelraRio", "Input", 1, singletonMap("configuration.path", csv.getPath())).get();
        // Expects an assessed size of 2, and expects a split request for 2 parts to still return a
        // single mapper.
        assertEquals(2, mapper.assess());
        assertEquals(1, mapper.split(2).size());
        // The short row has no quarter key, which shows that missing trailing fields are left out
        // rather than set empty.
        assertEquals("[{\"region\":\"north\",\"sales\":\"12\",\"quarter\":\"Q1\"}, {\"region\":\"east\",\"sales\":\"3\"}]",
                COMPONENTS.collectAsList(Record.class, mapper).toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAMissingPath() {
        // No configuration.path entry is given, so get() is expected to throw
        // IllegalArgumentException.
        COMPONENTS.asManager().findMapper("VelraRio", "Input", 1, emptyMap()).get();
    }
}
