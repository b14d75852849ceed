package org.ow2.weblab.core.services.analyser;

import org.ow2.weblab.core.model.Resource;

/** Stand-in for the core library's ProcessArgs: the resource it holds. */
public class ProcessArgs {

	/** The resource. */
	protected Resource resource;

	/** @return the resource */
	public Resource getResource() {
		return this.resource;
	}

	/** @param resource the resource to set */
	public void setResource(final Resource resource) {
		this.resource = resource;
	}
}
