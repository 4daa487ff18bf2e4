// Stand-in for the host's server tools API: one server that is its own configuration and restarts modules.
package com.ibm.wtp.server.core;

import com.ibm.etools.websphere.tools.v51.internal.WASServerConfigurationWorkingCopy;
import com.ibm.wtp.server.core.model.IModule;
import com.ibm.wtp.server.core.model.IRestartableModule;
import com.ibm.wtp.server.core.model.IServerConfigurationDelegate;
import com.ibm.wtp.server.core.model.IServerDelegate;

import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class StandInServer implements IServer, IServerConfiguration, IServerDelegate, IRestartableModule {
	private IPath configurationDataPath;
	private byte serverState;
	private WASServerConfigurationWorkingCopy config = new WASServerConfigurationWorkingCopy();
	private List restartedModules = new Vector();

	public StandInServer(IPath configurationDataPath) {
		this.configurationDataPath = configurationDataPath;
	}

	public IServerConfiguration getServerConfiguration() {
		return this;
	}

	public IServerDelegate getDelegate() {
		return this;
	}

	public byte getServerState() {
		return serverState;
	}

	public void setServerState(byte serverState) {
		this.serverState = serverState;
	}

	/** The working copy's delegate is this server's one configuration working copy. */
	public IServerConfigurationWorkingCopy getWorkingCopy() {
		return new IServerConfigurationWorkingCopy() {
			public IServerConfigurationDelegate getDelegate() {
				return config;
			}
		};
	}

	public IPath getConfigurationDataPath() {
		return configurationDataPath;
	}

	public boolean canRestartModule(IModule module) {
		return true;
	}

	public void restartModule(IModule module, IProgressMonitor monitor) {
		restartedModules.add(module);
	}

	public List getRestartedModules() {
		return restartedModules;
	}
}
