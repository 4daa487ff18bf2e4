// Stand-in for the host's connector model: the factory of connector objects.
package com.ibm.etools.jca.impl;

import com.ibm.etools.jca.Connector;
import com.ibm.etools.jca.JcaFactory;
import com.ibm.etools.jca.License;
import com.ibm.etools.jca.ResourceAdapter;

public class JcaFactoryImpl implements JcaFactory {
	public Connector createConnector() {
		return new Connector();
	}

	public License createLicense() {
		return new License();
	}

	public ResourceAdapter createResourceAdapter() {
		return new ResourceAdapter();
	}
}
