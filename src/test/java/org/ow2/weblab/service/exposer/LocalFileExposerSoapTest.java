/*
 * Publishes a LocalFileExposer with default settings on CXF's in-memory local transport and calls
 * it through a JAX-WS proxy of the Analyser interface. It checks that both a normal result and an
 * InvalidParameterException fault cross the SOAP round trip intact.
 */
package org.ow2.weblab.service.exposer;

import java.util.Arrays;

import javax.xml.ws.Endpoint;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.Assert;
import org.junit.Test;
import org.ow2.weblab.core.model.Document;
import org.ow2.weblab.core.services.Analyser;
import org.ow2.weblab.core.services.InvalidParameterException;
import org.ow2.weblab.core.services.analyser.ProcessArgs;
import org.ow2.weblab.core.services.analyser.ProcessReturn;
import org.ow2.weblab.service.exposer.config.ExposerConfigBean;

/**
 * Tests of the exposer called through CXF, as SOAP messages on CXF's local transport.
 */
public class LocalFileExposerSoapTest {

	@Test
	public void processTravelsAsSoap() throws Exception {
		// The address must match the one given to the proxy factory below.
		Endpoint endpoint = Endpoint.publish("local://exposer", new LocalFileExposer(new ExposerConfigBean()));
		try {
			JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
			factory.setAddress("local://exposer");
			Analyser client = factory.create(Analyser.class);
			ProcessReturn pr = client.process(LocalFileExposerTest.args(LocalFileExposerTest.DC_SOURCE, "a.txt", false));
			Assert.assertTrue(pr.getResource() instanceof Document);
			Assert.assertEquals(Arrays.asList("a.txt"),
					LocalFileExposerTest.added(pr).getLitsOnPredSubj(LocalFileExposerTest.DOC, LocalFileExposerTest.EXPOSED_AS));
			ProcessArgs noAnnotation = new ProcessArgs();
			noAnnotation.setResource(new Document());
			// The server's fault comes back to the client as the declared exception type.
			Assert.assertThrows(InvalidParameterException.class, () -> client.process(noAnnotation));
		} finally {
			// Stopping in finally frees the local address even when an assertion fails.
			endpoint.stop();
		}
	}
}
