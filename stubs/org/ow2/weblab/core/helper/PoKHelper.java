package org.ow2.weblab.core.helper;

/** Stand-in for the core library's writer of statements into an annotation. */
public interface PoKHelper {

	/** Adds a statement whose object is the resource of URI object. */
	void createResStat(String subject, String predicate, String object);

	/** Adds a statement whose object is a literal of this value. */
	void createLitStat(String subject, String predicate, String value);

	/** Writes the statements made so far into the annotation. */
	void commit();
}
