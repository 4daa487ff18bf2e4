// Stand-in for the host's server tools API: a command that the command manager executes.
package com.ibm.wtp.server.core;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ITask {
	void execute(IProgressMonitor monitor);
}
