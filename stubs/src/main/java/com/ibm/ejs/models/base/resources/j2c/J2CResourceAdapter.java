// Stand-in for the host's J2C resource model: a J2C resource adapter and its connection factories.
package com.ibm.ejs.models.base.resources.j2c;

import com.ibm.etools.jca.Connector;

import java.util.List;
import java.util.Vector;

public class J2CResourceAdapter {
	private Connector deploymentDescriptor;
	private String archivePath;
	private String name;
	private List factories = new Vector();

	public Connector getDeploymentDescriptor() {
		return deploymentDescriptor;
	}

	public void setDeploymentDescriptor(Connector deploymentDescriptor) {
		this.deploymentDescriptor = deploymentDescriptor;
	}

	public void setArchivePath(String archivePath) {
		this.archivePath = archivePath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Returns the live list of this adapter's connection factories. */
	public List getFactories() {
		return factories;
	}
}
