package org.ow2.weblab.core.extended.factory;

import org.ow2.weblab.core.model.Annotation;
import org.ow2.weblab.core.model.Resource;

/** Stand-in for the core library's annotation factory. */
public final class AnnotationFactory {

	private AnnotationFactory() {
		// Static methods only.
	}

	/** @return a new annotation, with a URI unique within the resource, added to its annotations. */
	public static Annotation createAndLinkAnnotation(final Resource resource) {
		Annotation annot = new Annotation();
		int index = resource.getAnnotation().size();
		do {
			annot.setUri(resource.getUri() + "#a" + index++);
		} while (resource.getAnnotation().stream().anyMatch(a -> annot.getUri().equals(a.getUri())));
		resource.getAnnotation().add(annot);
		return annot;
	}
}
