// Stand-in for the host's server tools API: the command that adds a J2C connection factory to its adapter.
package com.ibm.etools.websphere.tools.v51.internal.command;

import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.etools.websphere.tools.v51.internal.WASServerConfigurationWorkingCopy;
import com.ibm.etools.websphere.tools.v51.internal.wasconfig.WASConfigurationModel;
import com.ibm.wtp.server.core.ITask;

import org.eclipse.core.runtime.IProgressMonitor;

public class AddJ2CConnectionFactoryCommand implements ITask {
	private J2CResourceAdapter adapter;
	private J2CConnectionFactory factory;

	public AddJ2CConnectionFactoryCommand(WASServerConfigurationWorkingCopy config, int scope, J2CResourceAdapter adapter, J2CConnectionFactory factory) {
		this.adapter = adapter;
		this.factory = factory;
	}

	public void execute(IProgressMonitor monitor) {
		WASConfigurationModel.getJ2CConnectionFactories(adapter).add(factory);
	}
}
