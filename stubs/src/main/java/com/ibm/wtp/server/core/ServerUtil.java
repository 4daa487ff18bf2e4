// Stand-in for the host's server tools API: the modules that the host registered, by type.
package com.ibm.wtp.server.core;

import com.ibm.wtp.server.core.model.IModule;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class ServerUtil {
	private static Hashtable modules = new Hashtable();

	public static void addModule(String type, IModule module) {
		if (modules.get(type) == null)
			modules.put(type, new Vector());
		((List) modules.get(type)).add(module);
	}

	public static List getModules(String type, String version, boolean onlyProjectModules) {
		List list = (List) modules.get(type);
		return list == null ? new Vector() : new Vector(list);
	}
}
