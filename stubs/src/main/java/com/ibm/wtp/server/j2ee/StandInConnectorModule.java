// Stand-in for the host's server tools API: one connector module.
package com.ibm.wtp.server.j2ee;

import org.eclipse.core.runtime.IPath;

public class StandInConnectorModule implements IConnectorModule {
	private String name;
	private IPath location;
	private boolean binary;

	public StandInConnectorModule(String name, IPath location, boolean binary) {
		this.name = name;
		this.location = location;
		this.binary = binary;
	}

	public String getName() {
		return name;
	}

	public boolean isBinary() {
		return binary;
	}

	public IPath getLocation() {
		return location;
	}
}
