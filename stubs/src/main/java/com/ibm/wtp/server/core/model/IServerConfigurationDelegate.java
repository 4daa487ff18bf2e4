// Stand-in for the host's server tools API: what saves a server's configuration.
package com.ibm.wtp.server.core.model;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IServerConfigurationDelegate {
	void save(IPath path, IProgressMonitor monitor) throws IOException;
}
