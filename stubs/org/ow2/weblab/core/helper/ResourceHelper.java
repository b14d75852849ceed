package org.ow2.weblab.core.helper;

import java.util.List;

/** Stand-in for the core library's reader of the statements in a resource's annotations. */
public interface ResourceHelper {

	/** @return the URIs of the resources that are objects of the statements with this subject and predicate. */
	List<String> getRessOnPredSubj(String subject, String predicate);

	/** @return the values of the literals that are objects of the statements with this subject and predicate. */
	List<String> getLitsOnPredSubj(String subject, String predicate);
}
