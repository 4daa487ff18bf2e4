// Stand-in for the host's server tools API: the configuration model of J2C resource adapters by scope.
package com.ibm.etools.websphere.tools.v51.internal.wasconfig;

import com.ibm.ejs.models.base.resources.J2EEResourceProperty;
import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.etools.jca.Connector;

import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class WASConfigurationModel {
	private Hashtable adapters = new Hashtable();

	/** Returns the live list of the adapters of scope. */
	public List getJ2CResourceAdapters(int scope) {
		Integer key = Integer.valueOf(scope);
		if (adapters.get(key) == null)
			adapters.put(key, new Vector());
		return (List) adapters.get(key);
	}

	/** Returns the live list of the adapter's factories. */
	public static List getJ2CConnectionFactories(J2CResourceAdapter adapter) {
		return adapter.getFactories();
	}

	/** Writes a line for each adapter and under it a line for each of its factories. */
	public void write(PrintWriter out) {
		Iterator scopes = adapters.values().iterator();
		while (scopes.hasNext()) {
			Iterator adapterIter = ((List) scopes.next()).iterator();
			while (adapterIter.hasNext()) {
				J2CResourceAdapter adapter = (J2CResourceAdapter) adapterIter.next();
				Connector connector = adapter.getDeploymentDescriptor();
				out.println("adapter " + adapter.getName() + " eisType=" + connector.getEisType() + " vendor=" + connector.getVendorName() + " version=" + connector.getVersion());
				Iterator factories = adapter.getFactories().iterator();
				while (factories.hasNext()) {
					J2CConnectionFactory factory = (J2CConnectionFactory) factories.next();
					out.print("\tfactory " + factory.getJndiName());
					Iterator props = factory.getPropertySet().getResourceProperties().iterator();
					while (props.hasNext()) {
						J2EEResourceProperty prop = (J2EEResourceProperty) props.next();
						out.print(" " + prop.getName() + "=" + prop.getValue());
					}
					out.println();
				}
			}
		}
	}
}
