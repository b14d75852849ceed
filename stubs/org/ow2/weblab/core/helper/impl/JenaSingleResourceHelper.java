/*
 * Loads each annotation's RDF/XML into one Jena model at construction, then returns URIs or
 * literal lexical forms of objects matching a subject and predicate.
 */
package org.ow2.weblab.core.helper.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.ow2.weblab.core.helper.ResourceHelper;
import org.ow2.weblab.core.model.Annotation;
import org.ow2.weblab.core.model.Resource;

/** Stand-in for the core library's Jena ResourceHelper: one Jena model of all the resource's annotations. */
public class JenaSingleResourceHelper implements ResourceHelper {

	private final Model model = ModelFactory.createDefaultModel();

	/** @param resource the resource whose annotations are read. */
	public JenaSingleResourceHelper(final Resource resource) {
		for (Annotation annot : resource.getAnnotation()) {
			JenaPoKHelper.read(this.model, annot);
		}
	}

	public List<String> getRessOnPredSubj(final String subject, final String predicate) {
		return this.objects(subject, predicate, true);
	}

	public List<String> getLitsOnPredSubj(final String subject, final String predicate) {
		return this.objects(subject, predicate, false);
	}

	private List<String> objects(final String subject, final String predicate, final boolean resources) {
		List<String> values = new ArrayList<String>();
		for (RDFNode node : this.model.listObjectsOfProperty(this.model.createResource(subject), this.model.createProperty(predicate)).toList()) {
			if (resources && node.isURIResource()) {
				values.add(node.asResource().getURI());
			} else if (!resources && node.isLiteral()) {
				values.add(node.asLiteral().getLexicalForm());
			}
		}
		return values;
	}
}
