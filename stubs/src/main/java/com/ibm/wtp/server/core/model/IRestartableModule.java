// Stand-in for the host's server tools API: a server delegate that restarts modules.
package com.ibm.wtp.server.core.model;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IRestartableModule {
	boolean canRestartModule(IModule module);

	void restartModule(IModule module, IProgressMonitor monitor);
}
