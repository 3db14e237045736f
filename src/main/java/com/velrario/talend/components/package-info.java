/**
 * Registers every component in this package under one component family and category, shown with a
 * custom icon.
 */
@Components(family = "VelraRio", categories = "Business Intelligence")
@Icon(value = Icon.IconType.CUSTOM, custom = "VelraRio")
package com.velrario.talend.components;

import org.talend.sdk.component.api.component.Components;
import org.talend.sdk.component.api.component.Icon;
