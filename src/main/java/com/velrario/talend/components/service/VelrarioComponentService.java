/*
 * Defines the service that the component framework injects into the input mapper and its worker;
 * so far it holds only a class logger.
 */
package com.velrario.talend.components.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talend.sdk.component.api.service.Service;

/**
 * Service class containing VelraRio Talend services.
 */
@Service
public class VelrarioComponentService {

    private static final transient Logger LOG = LoggerFactory.getLogger(VelrarioComponentService.class);

}
