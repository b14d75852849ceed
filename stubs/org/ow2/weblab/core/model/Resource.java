package org.ow2.weblab.core.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;

/** Stand-in for the core library's resource: a URI and its annotations. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ Document.class, Annotation.class })
public class Resource {

	/** The URI of this resource. */
	@XmlAttribute
	protected String uri;

	/** The annotations of this resource. */
	protected List<Annotation> annotation;

	/** @return the uri */
	public String getUri() {
		return this.uri;
	}

	/** @param uri the uri to set */
	public void setUri(final String uri) {
		this.uri = uri;
	}

	/** @return the live list of annotations */
	public List<Annotation> getAnnotation() {
		if (this.annotation == null) {
			this.annotation = new ArrayList<Annotation>();
		}
		return this.annotation;
	}

	/** @return whether this resource has at least one annotation */
	public boolean isSetAnnotation() {
		return this.annotation != null && !this.annotation.isEmpty();
	}
}
