// Stand-in for the host's connector model: the factory of connector objects.
package com.ibm.etools.jca;

public interface JcaFactory {
	Connector createConnector();

	License createLicense();

	ResourceAdapter createResourceAdapter();
}
