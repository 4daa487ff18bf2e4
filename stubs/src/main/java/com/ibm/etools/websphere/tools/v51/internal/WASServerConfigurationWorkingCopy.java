// Stand-in for the host's server tools API: the configuration working copy that holds the model.
package com.ibm.etools.websphere.tools.v51.internal;

import com.ibm.etools.websphere.tools.v51.internal.wasconfig.WASConfigurationModel;
import com.ibm.wtp.server.core.model.IServerConfigurationDelegate;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class WASServerConfigurationWorkingCopy implements IServerConfigurationDelegate {
	private WASConfigurationModel configModel = new WASConfigurationModel();

	public WASConfigurationModel getConfigModel() {
		return configModel;
	}

	/** Writes the model as plain text to the file at path. */
	public void save(IPath path, IProgressMonitor monitor) throws IOException {
		PrintWriter out = new PrintWriter(new FileWriter(path.toFile()));
		try {
			configModel.write(out);
		} finally {
			out.close();
		}
	}
}
