/*
 * Runs LocalFileExposer.process directly on documents built by args, each with one annotation
 * holding a single statement about DOC, and reads back through added only the annotation the
 * exposer appends. The cases cover the default predicates, rewriting a Windows path into a URL,
 * resource values, the producing-service statement, inputs that add nothing, and the exceptions.
 */
package org.ow2.weblab.service.exposer;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.ow2.weblab.core.extended.factory.AnnotationFactory;
import org.ow2.weblab.core.helper.PoKHelper;
import org.ow2.weblab.core.helper.ResourceHelper;
import org.ow2.weblab.core.helper.impl.JenaPoKHelper;
import org.ow2.weblab.core.helper.impl.JenaSingleResourceHelper;
import org.ow2.weblab.core.model.Annotation;
import org.ow2.weblab.core.model.Document;
import org.ow2.weblab.core.services.InvalidParameterException;
import org.ow2.weblab.core.services.UnexpectedException;
import org.ow2.weblab.core.services.analyser.ProcessArgs;
import org.ow2.weblab.core.services.analyser.ProcessReturn;
import org.ow2.weblab.service.exposer.config.ExposerConfigBean;

/**
 * Tests of the exposer's process method.
 */
public class LocalFileExposerTest {

	static final String DOC = "http://example.org/doc1";

	static final String DC_SOURCE = "http://purl.org/dc/elements/1.1/source";

	/**
	 * Predicate under which, with default settings, the tests expect the exposed value as a
	 * literal.
	 */
	static final String EXPOSED_AS = "http://weblab.ow2.org/core/1.2/ontology/processing#isExposedAs";

	/**
	 * @return args holding a document whose one annotation says: DOC predicate value.
	 */
	static ProcessArgs args(final String predicate, final String value, final boolean valueIsResource) {
		Document doc = new Document();
		doc.setUri(DOC);
		// Linked first, this annotation is index 0 and the exposer's is index 1; autoCommit writes
		// each statement into it at once, so no commit call is needed.
		PoKHelper pokH = new JenaPoKHelper(AnnotationFactory.createAndLinkAnnotation(doc), true);
		if (valueIsResource) {
			pokH.createResStat(DOC, predicate, value);
		} else {
			pokH.createLitStat(DOC, predicate, value);
		}
		ProcessArgs args = new ProcessArgs();
		args.setResource(doc);
		return args;
	}

	/**
	 * @return a reader of the one annotation that process added.
	 */
	static ResourceHelper added(final ProcessReturn pr) {
		List<Annotation> annots = pr.getResource().getAnnotation();
		// Exactly two: the input annotation plus the one added by process.
		Assert.assertEquals(2, annots.size());
		// Wrapping only the added annotation in a fresh document keeps the input's source
		// statement out of the reader's results.
		Document only = new Document();
		only.getAnnotation().add(annots.get(1));
		return new JenaSingleResourceHelper(only);
	}

	@Test
	public void exposesSourceLiteralWithDefaults() throws Exception {
		// With defaults, backslashes become slashes, and the test expects the plus sign to come
		// out as %20.
		ProcessReturn pr = new LocalFileExposer(new ExposerConfigBean()).process(args(DC_SOURCE, "C:\\data\\a+b.txt", false));
		Assert.assertEquals(Arrays.asList("C:/data/a%20b.txt"), added(pr).getLitsOnPredSubj(DOC, EXPOSED_AS));
	}

	@Test
	public void turnsLocalPathIntoUrl() throws Exception {
		ExposerConfigBean conf = new ExposerConfigBean();
		conf.setNbStartCharToReplace(3);
		conf.setByString("http://host/files");
		conf.setUrlEncodeBetweenSlashes(true);
		conf.setUrlEncoding("UTF-8");
		conf.setReplacementForSpace("%20");
		ProcessReturn pr = new LocalFileExposer(conf).process(args(DC_SOURCE, "C:\\data\\my file+\u00e9.txt", false));
		Assert.assertEquals(Arrays.asList("http://host/files/data/my%20file%2B%C3%A9.txt"), added(pr).getLitsOnPredSubj(DOC, EXPOSED_AS));
	}

	@Test
	public void readsAndWritesResources() throws Exception {
		ExposerConfigBean conf = new ExposerConfigBean();
		conf.setSourceIsResource(true);
		conf.setSourceUri("http://example.org/file");
		conf.setAnnotateAsUri(true);
		conf.setExposedAsUri("http://example.org/url");
		// A source read as a resource on the configured predicate comes back unchanged as a
		// resource on the configured output predicate.
		ProcessReturn pr = new LocalFileExposer(conf).process(args("http://example.org/file", "file:/data/a.txt", true));
		Assert.assertEquals(Arrays.asList("file:/data/a.txt"), added(pr).getRessOnPredSubj(DOC, "http://example.org/url"));
	}

	@Test
	public void annotationIsProducedByService() throws Exception {
		ExposerConfigBean conf = new ExposerConfigBean();
		conf.setServiceUri("http://example.org/service");
		ProcessReturn pr = new LocalFileExposer(conf).process(args(DC_SOURCE, "a.txt", false));
		// The added annotation, at index 1, is itself the subject of the statement naming the
		// producing service.
		String annotUri = pr.getResource().getAnnotation().get(1).getUri();
		Assert.assertEquals(Arrays.asList("http://example.org/service"),
				added(pr).getRessOnPredSubj(annotUri, "http://weblab.ow2.org/core/1.2/ontology/processing#isProducedBy"));
	}

	@Test
	public void addsNothingWithoutSourceOrWithTooShortSource() throws Exception {
		// A title statement carries no source, so nothing is added.
		ProcessArgs noSource = args("http://purl.org/dc/elements/1.1/title", "a.txt", false);
		Assert.assertEquals(1, new LocalFileExposer(new ExposerConfigBean()).process(noSource).getResource().getAnnotation().size());
		ExposerConfigBean conf = new ExposerConfigBean();
		conf.setNbStartCharToReplace(3);
		// The source C:\ is exactly the 3 characters to replace, which also yields no new
		// annotation.
		ProcessArgs tooShort = args(DC_SOURCE, "C:\\", false);
		Assert.assertEquals(1, new LocalFileExposer(conf).process(tooShort).getResource().getAnnotation().size());
	}

	@Test
	public void rejectsBadInput() {
		LocalFileExposer exposer = new LocalFileExposer(new ExposerConfigBean());
		ProcessArgs nullResource = new ProcessArgs();
		ProcessArgs notDocument = new ProcessArgs();
		notDocument.setResource(new Annotation());
		ProcessArgs noAnnotation = new ProcessArgs();
		noAnnotation.setResource(new Document());
		// Null args, a null resource, a resource that is not a Document and a document without
		// annotations are each rejected.
		for (ProcessArgs bad : Arrays.asList(null, nullResource, notDocument, noAnnotation)) {
			Assert.assertThrows(InvalidParameterException.class, () -> exposer.process(bad));
		}
		ExposerConfigBean conf = new ExposerConfigBean();
		conf.setUrlEncodeBetweenSlashes(true);
		conf.setUrlEncoding("NO-SUCH-CHARSET");
		// An unknown charset name for URL encoding surfaces as UnexpectedException rather than as
		// a parameter fault.
		Assert.assertThrows(UnexpectedException.class, () -> new LocalFileExposer(conf).process(args(DC_SOURCE, "a.txt", false)));
	}
}
