package org.ow2.weblab.core.model;

/** Stand-in for the core library's document. */
public class Document extends Resource {
	// Nothing more than a resource here.
}
