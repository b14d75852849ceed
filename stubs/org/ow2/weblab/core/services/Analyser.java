package org.ow2.weblab.core.services;

import javax.jws.WebService;

import org.ow2.weblab.core.services.analyser.ProcessArgs;
import org.ow2.weblab.core.services.analyser.ProcessReturn;

/** Stand-in for the core library's analyser service interface. */
@WebService
public interface Analyser {

	/** @return the processed resource of the args. */
	ProcessReturn process(ProcessArgs args) throws UnexpectedException, InvalidParameterException;
}
