/*
 * Implements an Analyser web service that reads one value of a configured property on a document,
 * rewrites it into an exposed address, and records that address in a new annotation linked to the
 * document. process first validates the input through checkArgs, which throws
 * InvalidParameterException on bad input. It then picks a source value and transforms it in this
 * order: prefix replacement, backslash-to-slash conversion, optional per-segment URL encoding, and
 * '+' replacement. The same document is always returned; the early exits return it without adding
 * an annotation. All behaviour comes from the configuration bean, which is read again on every
 * call.
 */
package org.ow2.weblab.service.exposer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.jws.WebService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ow2.weblab.core.extended.factory.AnnotationFactory;
import org.ow2.weblab.core.helper.PoKHelper;
import org.ow2.weblab.core.helper.ResourceHelper;
import org.ow2.weblab.core.helper.impl.JenaPoKHelper;
import org.ow2.weblab.core.helper.impl.JenaSingleResourceHelper;
import org.ow2.weblab.core.model.Annotation;
import org.ow2.weblab.core.model.Document;
import org.ow2.weblab.core.model.Resource;
import org.ow2.weblab.core.services.Analyser;
import org.ow2.weblab.core.services.InvalidParameterException;
import org.ow2.weblab.core.services.UnexpectedException;
import org.ow2.weblab.core.services.analyser.ProcessArgs;
import org.ow2.weblab.core.services.analyser.ProcessReturn;
import org.ow2.weblab.service.exposer.config.ExposerConfigBean;

/**
 * Exposes using WebLab ontology the value of a source property (dc:source by default).
 */
@WebService(endpointInterface = "org.ow2.weblab.core.services.Analyser")
public class LocalFileExposer implements Analyser {

	/** Logger. */
	private final Log logger = LogFactory.getLog(this.getClass());

	/** Component configuration bean */
	private final ExposerConfigBean conf;

	/**
	 * Builds the component.
	 * 
	 * @param exposerConfigurationBean
	 *            is the configuration bean needed to parametrize the exposer. (see {@link ExposerConfigBean}).
	 */
	public LocalFileExposer(final ExposerConfigBean exposerConfigurationBean) {
		this.conf = exposerConfigurationBean;
		this.logger.info("LocalFileExposer successfully started.");
	}

	/**
	 * {@inheritDoc}
	 */
	public ProcessReturn process(final ProcessArgs args) throws UnexpectedException, InvalidParameterException {
		this.logger.debug("Early start of process method.");
		Document doc = this.checkArgs(args);
		this.logger.info("Start processing document " + doc.getUri() + ".");

		ResourceHelper rh = new JenaSingleResourceHelper(doc);
		Set<String> sources;
		if (this.conf.isSourceIsResource()) {
			// Copying into a HashSet merges duplicate values. When several distinct values exist,
			// which one is used next depends on HashSet iteration order, not on document order.
			sources = new HashSet<String>(rh.getRessOnPredSubj(doc.getUri(), this.conf.getSourceUri()));
		} else {
			sources = new HashSet<String>(rh.getLitsOnPredSubj(doc.getUri(), this.conf.getSourceUri()));
		}

		Iterator<String> sourceIt = sources.iterator();
		// With no value found, the document goes back untouched and no annotation is created.
		if (!sourceIt.hasNext()) {
			this.logger.warn("No '" + this.conf.getSourceUri() + "' property found in resource '" + doc.getUri()
					+ "'. Nothing is done.");
			ProcessReturn pr = new ProcessReturn();
			pr.setResource(doc);
			return pr;
		}
		String originalSource = sourceIt.next();
		if (sourceIt.hasNext()) {
			this.logger.warn("More than one value found for property '" + this.conf.getSourceUri()
					+ "' in resource '" + doc.getUri() + "'.");
			this.logger.debug("Values found were '" + sources + "'.");
			this.logger.debug("'" + originalSource + "' will be used.");
		}

		StringBuilder finalSource = new StringBuilder();
		String tempSource;
		if (this.conf.getNbStartCharToReplace() > 0) {
			if (originalSource.length() <= this.conf.getNbStartCharToReplace()) {
				this.logger.warn("Source found (" + originalSource + ") is smaller than the number of character to replace ("
						+ this.conf.getNbStartCharToReplace() + "). Nothing is done.");
				ProcessReturn pr = new ProcessReturn();
				pr.setResource(doc);
				return pr;
			}
			finalSource.append(this.conf.getByString());
			tempSource = originalSource.substring(this.conf.getNbStartCharToReplace());
		} else {
			this.logger.debug("nbStartCharToReplace is smaller that one; no replacement is done.");
			tempSource = originalSource;
		}

		// Backslashes are converted before splitting, so Windows-style paths are cut into segments
		// as well.
		tempSource = tempSource.replace('\\', '/');

		if (this.conf.isUrlEncodeBetweenSlashes()) {
			try {
				// Each segment, including the first, gets a "/" in front, and String.split drops
				// trailing empty segments. For example, "a b/c" becomes "/a+b/c".
				String[] splitted = tempSource.split("/");
				for (String element : splitted) {
					finalSource.append("/");
					finalSource.append(URLEncoder.encode(element, this.conf.getUrlEncoding()));
				}
			} catch (UnsupportedEncodingException uee) {
				// This exception is raised before any annotation exists, so the document is left
				// unchanged.
				this.logger.fatal(this.conf.getUrlEncoding() + " is not supported. Check configuration file.", uee);
				throw new UnexpectedException(this.conf.getUrlEncoding() + " is not supported. Check configuration file.", uee);
			}
		} else {
			finalSource.append(tempSource);
		}

		// URLEncoder turns spaces into '+' and a literal '+' into "%2B", so when encoding is on,
		// only spaces are affected here. Without encoding, any literal '+' is replaced too.
		String exposedAs = finalSource.toString().replace("+", this.conf.getReplacementForSpace());

		Annotation annot = AnnotationFactory.createAndLinkAnnotation(doc);
		PoKHelper pokH = new JenaPoKHelper(annot, false);
		// The flag decides whether the exposed value is stored as a resource or as a literal
		// object.
		if (this.conf.isAnnotateAsUri()) {
			pokH.createResStat(doc.getUri(), this.conf.getExposedAsUri(), exposedAs);
		} else {
			pokH.createLitStat(doc.getUri(), this.conf.getExposedAsUri(), exposedAs);
		}
		if (this.conf.getServiceUri() != null) {
			// A provenance statement is added only when a service URI is configured.
			pokH.createResStat(annot.getUri(), "http://weblab.ow2.org/core/1.2/ontology/processing#isProducedBy", this.conf.getServiceUri());
		}
		// The statements reach the annotation only through this commit.
		pokH.commit();
		ProcessReturn pr = new ProcessReturn();
		pr.setResource(doc);
		return pr;
	}

	/**
	 * Check input arguments.
	 * 
	 * @param args
	 *            is the ProcessArgs given to the service.
	 * @return the WebLab document to process.
	 * @throws InvalidParameterException
	 *             if some arguments are incorrect.
	 */
	private Document checkArgs(final ProcessArgs args) throws InvalidParameterException {
		if (args == null) {
			throw new InvalidParameterException("ProcessArgs is null");
		}
		Resource res = args.getResource();
		if (res == null) {
			throw new InvalidParameterException("Resource is null");
		}
		// res is already known to be non-null, so this test only rejects resources of other types.
		if (res instanceof Document == false) {
			throw new InvalidParameterException("Resource was not a Document but a: " + args.getResource().getClass().getName());
		}
		if (args.getResource().isSetAnnotation() == false) {
			throw new InvalidParameterException("Document does not contains any Annotation.");
		}
		return (Document) args.getResource();
	}
}
