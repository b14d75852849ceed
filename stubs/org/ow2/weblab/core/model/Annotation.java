package org.ow2.weblab.core.model;

/** Stand-in for the core library's annotation: its RDF statements, as RDF/XML text. */
public class Annotation extends Resource {

	/** The statements, as RDF/XML. */
	protected String data;

	/** @return the data */
	public String getData() {
		return this.data;
	}

	/** @param data the data to set */
	public void setData(final String data) {
		this.data = data;
	}
}
