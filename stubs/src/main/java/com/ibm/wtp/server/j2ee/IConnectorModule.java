// Stand-in for the host's server tools API: a connector (RAR) module.
package com.ibm.wtp.server.j2ee;

import com.ibm.wtp.server.core.model.IModule;

import org.eclipse.core.runtime.IPath;

public interface IConnectorModule extends IModule {
	boolean isBinary();

	IPath getLocation();
}
