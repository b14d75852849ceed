package org.ow2.weblab.service.exposer.config;

/**
 * Basic component's configuration bean.
 */
public class ExposerConfigBean {

	/** If set, it's used as value for the weblab:isProducedBy property. */
	private String serviceUri;
	/** The source uri from which we get the source value. */
	private String sourceUri;
	/** If set to true, the sourceUri is source of type resource. Otherwise (default) sourceUri is source of type literal. */
	private boolean sourceIsResource;
	/** The exposed Uri. */
	private String exposedAsUri;
	/** When set to true, the exposedUri is a resource. When set to false (default), the exposedUri is a literal. */
	private boolean annotateAsUri;
	/** Decides if the parts between slashes are URL-encoded or not. Back-slashes are turned into slashes first. */
	private boolean urlEncodeBetweenSlashes;
	/** Is the encoding to be used. Default to "ISO-8859-1". */
	private String urlEncoding;
	/** Tells how many characters at the beginning of the URI will be discarded and replaced by another URI. Set to 0 for no replacement. */
	private int nbStartCharToReplace;
	/** The string used to replace the nbStartCharToReplace first characters. */
	private String byString;
	/** The string used to replace the '+' character. Defaults to "%20" */
	private String replacementForSpace;

	/**
	 * @return the byString
	 */
	public String getByString() {
		// A null byString is stored as "", so with replacement on, the cut prefix is simply
		// removed.
		if (this.byString == null) {
			this.byString = "";
		}
		return this.byString;
	}

	/**
	 * @return the exposedAsUri
	 */
	public String getExposedAsUri() {
		if (this.exposedAsUri == null) {
			this.exposedAsUri = "http://weblab.ow2.org/core/1.2/ontology/processing#isExposedAs";
		}
		return this.exposedAsUri;
	}

	/**
	 * @return the nbStartCharToReplace
	 */
	public int getNbStartCharToReplace() {
		// Any value of 0 or less disables prefix replacement, so negative values are accepted and
		// ignored.
		return this.nbStartCharToReplace;
	}

	/**
	 * @return the replacementForSpace
	 */
	public String getReplacementForSpace() {
		// The default is written back into the field, so later calls return "%20" until a setter
		// changes it.
		if (this.replacementForSpace == null) {
			this.replacementForSpace = "%20";
		}
		return this.replacementForSpace;
	}

	/**
	 * @return the serviceUri
	 */
	public String getServiceUri() {
		return this.serviceUri;
	}

	/**
	 * @return the sourceUri
	 */
	public String getSourceUri() {
		// Falls back to dc:source and keeps that default in the field once read.
		if (this.sourceUri == null) {
			this.sourceUri = "http://purl.org/dc/elements/1.1/source";
		}
		return this.sourceUri;
	}

	/**
	 * @return the urlEncoding
	 */
	public String getUrlEncoding() {
		// The default charset is stored on first read. An unsupported name only fails when a
		// document is URL-encoded, which then raises UnexpectedException.
		if (this.urlEncoding == null) {
			this.urlEncoding = "ISO-8859-1";
		}
		return this.urlEncoding;
	}

	/**
	 * @return the annotateAsUri
	 */
	public boolean isAnnotateAsUri() {
		return this.annotateAsUri;
	}

	/**
	 * @return the sourceIsResource
	 */
	public boolean isSourceIsResource() {
		return this.sourceIsResource;
	}

	/**
	 * @return the urlEncodeBetweenSlashes
	 */
	public boolean isUrlEncodeBetweenSlashes() {
		return this.urlEncodeBetweenSlashes;
	}

	/**
	 * @param annotateAsUri
	 *            the annotateAsUri to set
	 */
	public void setAnnotateAsUri(boolean annotateAsUri) {
		this.annotateAsUri = annotateAsUri;
	}

	/**
	 * @param byString
	 *            the byString to set
	 */
	public void setByString(final String byString) {
		this.byString = byString;
	}

	/**
	 * @param exposedAsUri
	 *            the exposedAsUri to set
	 */
	public void setExposedAsUri(String exposedAsUri) {
		this.exposedAsUri = exposedAsUri;
	}

	/**
	 * @param nbStartCharToReplace
	 *            the nbStartCharToReplace to set
	 */
	public void setNbStartCharToReplace(int nbStartCharToReplace) {
		this.nbStartCharToReplace = nbStartCharToReplace;
	}

	/**
	 * @param replacementForSpace
	 *            the replacementForSpace to set
	 */
	public void setReplacementForSpace(String replacementForSpace) {
		this.replacementForSpace = replacementForSpace;
	}

	/**
	 * @param serviceUri
	 *            the serviceUri to set
	 */
	public void setServiceUri(String serviceUri) {
		this.serviceUri = serviceUri;
	}

	/**
	 * @param sourceIsResource
	 *            the sourceIsResource to set
	 */
	public void setSourceIsResource(boolean sourceIsResource) {
		this.sourceIsResource = sourceIsResource;
	}

	/**
	 * @param sourceUri
	 *            the sourceUri to set
	 */
	public void setSourceUri(String sourceUri) {
		this.sourceUri = sourceUri;
	}

	/**
	 * @param urlEncodeBetweenSlashes
	 *            the urlEncodeBetweenSlashes to set
	 */
	public void setUrlEncodeBetweenSlashes(boolean urlEncodeBetweenSlashes) {
		this.urlEncodeBetweenSlashes = urlEncodeBetweenSlashes;
	}

	/**
	 * @param urlEncoding
	 *            the urlEncoding to set
	 */
	public void setUrlEncoding(String urlEncoding) {
		this.urlEncoding = urlEncoding;
	}

}
