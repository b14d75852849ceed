package org.ow2.weblab.core.helper.impl;

import java.io.StringReader;
import java.io.StringWriter;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.ow2.weblab.core.helper.PoKHelper;
import org.ow2.weblab.core.model.Annotation;

/** Stand-in for the core library's Jena PoKHelper: a Jena model read from the annotation's RDF/XML and written back. */
public class JenaPoKHelper implements PoKHelper {

	private final Annotation annotation;

	private final boolean autoCommit;

	private final Model model = ModelFactory.createDefaultModel();

	/** Reads the annotation; with autoCommit, each statement is written into it at once. */
	public JenaPoKHelper(final Annotation annotation, final boolean autoCommit) {
		this.annotation = annotation;
		this.autoCommit = autoCommit;
		read(this.model, annotation);
	}

	/** Reads the statements of an annotation into a model. */
	static void read(final Model model, final Annotation annotation) {
		if (annotation.getData() != null) {
			model.read(new StringReader(annotation.getData()), null, "RDF/XML");
		}
	}

	public void createResStat(final String subject, final String predicate, final String object) {
		this.add(subject, predicate, this.model.createResource(object));
	}

	public void createLitStat(final String subject, final String predicate, final String value) {
		this.add(subject, predicate, this.model.createLiteral(value));
	}

	private void add(final String subject, final String predicate, final RDFNode object) {
		this.model.add(this.model.createResource(subject), this.model.createProperty(predicate), object);
		if (this.autoCommit) {
			this.commit();
		}
	}

	public void commit() {
		StringWriter writer = new StringWriter();
		this.model.write(writer, "RDF/XML");
		this.annotation.setData(writer.toString());
	}
}
