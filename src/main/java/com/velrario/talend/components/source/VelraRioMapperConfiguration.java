/*
 * Holds the one required setting of the VelraRio input, the CSV file path, shown as a single UI
 * row; setPath returns the instance so calls can chain.
 */
package com.velrario.talend.components.source;

import java.io.Serializable;

import org.talend.sdk.component.api.configuration.Option;
import org.talend.sdk.component.api.configuration.constraint.Required;
import org.talend.sdk.component.api.configuration.ui.layout.GridLayout;
import org.talend.sdk.component.api.meta.Documentation;

@GridLayout({ @GridLayout.Row({ "path" }) })
@Documentation("What VelraRio Input reads.")
public class VelraRioMapperConfiguration implements Serializable {

    // The source takes this class as its "configuration" option, so this field is filled from the
    // key configuration.path, as the test does.
    @Option
    @Required
    @Documentation("Path of the CSV file; its first line names the columns.")
    private String path;

    public String getPath() {
        return path;
    }

    public VelraRioMapperConfiguration setPath(final String path) {
        this.path = path;
        return this;
    }
}
