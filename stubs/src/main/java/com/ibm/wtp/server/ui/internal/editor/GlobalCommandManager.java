// Stand-in for the host's server tools API: the one command manager.
package com.ibm.wtp.server.ui.internal.editor;

import com.ibm.wtp.server.core.ITask;

import org.eclipse.core.runtime.NullProgressMonitor;

public class GlobalCommandManager {
	private static GlobalCommandManager instance = new GlobalCommandManager();

	public static GlobalCommandManager getInstance() {
		return instance;
	}

	public void executeCommand(String id, ITask task) {
		task.execute(new NullProgressMonitor());
	}
}
