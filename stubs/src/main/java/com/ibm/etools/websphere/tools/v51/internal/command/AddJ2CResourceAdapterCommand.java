// Stand-in for the host's server tools API: the command that adds a J2C resource adapter.
package com.ibm.etools.websphere.tools.v51.internal.command;

import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.etools.websphere.tools.v51.internal.WASServerConfigurationWorkingCopy;
import com.ibm.wtp.server.core.ITask;

import org.eclipse.core.runtime.IProgressMonitor;

public class AddJ2CResourceAdapterCommand implements ITask {
	private WASServerConfigurationWorkingCopy config;
	private J2CResourceAdapter adapter;
	private int scope;

	public AddJ2CResourceAdapterCommand(WASServerConfigurationWorkingCopy config, J2CResourceAdapter adapter, int scope) {
		this.config = config;
		this.adapter = adapter;
		this.scope = scope;
	}

	public void execute(IProgressMonitor monitor) {
		config.getConfigModel().getJ2CResourceAdapters(scope).add(adapter);
	}
}
