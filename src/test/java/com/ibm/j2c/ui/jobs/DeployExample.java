/*
 * Runs the deploy mode and then the three lookup modes with identical inputs on one StandInServer,
 * whose configuration is saved to a temporary resources.xml. Each job is joined before the next is
 * scheduled, so the lookups run only after the deploy has finished. The example then prints the
 * statuses, each lookup's result, the saved file and the restarted modules.
 */
package com.ibm.j2c.ui.jobs;

import com.ibm.propertygroup.api.IPropertyDescriptor;
import com.ibm.propertygroup.spi.BasePropertyType;
import com.ibm.propertygroup.spi.StandInProperty;
import com.ibm.propertygroup.spi.StandInPropertyGroup;
import com.ibm.wtp.server.core.ServerUtil;
import com.ibm.wtp.server.core.StandInServer;
import com.ibm.wtp.server.core.model.IModule;
import com.ibm.wtp.server.j2ee.StandInConnectorModule;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.Path;

/**
 * Does the host's part: runs RARDeploymentJob in each mode on a stand-in server and prints what
 * the jobs leave.
 */
public class DeployExample {
	public static void main(String[] args) throws Exception {
		File configFile = new File(Files.createTempDirectory("j2c").toFile(), "resources.xml");
		StandInServer server = new StandInServer(Path.fromOSString(configFile.getPath()));
		// The server is set to state 2, one of the two states in which AdapterUtilTest shows a
		// module being restarted.
		server.setServerState((byte) 2);
		StandInConnectorModule module = new StandInConnectorModule("SampleRAR", Path.fromOSString("/workspace/SampleRAR"), false);
		// The module is registered under the same type string the tests use, so the job can find
		// the project name SampleRAR; an unregistered name makes a deploy fail.
		ServerUtil.addModule("j2ee.connector", module);

		Hashtable connectorHash = new Hashtable();
		connectorHash.put("sDesc", "Sample connector");
		connectorHash.put("sDiplName", "Sample RAR");
		connectorHash.put("sEisType", "SampleEIS");
		connectorHash.put("sLargeIcon", "large.gif");
		connectorHash.put("sSmalIcon", "small.gif");
		connectorHash.put("sSpecVer", "1.5");
		connectorHash.put("sVendorName", "Sample Vendor");
		connectorHash.put("sVer", "1.0");
		Hashtable licHash = new Hashtable();
		licHash.put("Description", "Sample license");
		licHash.put("isRequired", Boolean.FALSE);
		Hashtable raHash = new Hashtable();
		raHash.put("ConnecConnectionFactoryImplClass", "sample.CFImpl");
		raHash.put("ConnectionFactoryInterface", "javax.resource.cci.ConnectionFactory");
		raHash.put("ConnectionImplClass", "sample.ConnectionImpl");
		raHash.put("ConnectionInterface", "javax.resource.cci.Connection");
		raHash.put("ManagedConnectionFactoryClass", "sample.SampleManagedConnectionFactory");
		raHash.put("isReauthenticationSupport", Boolean.FALSE);
		raHash.put("TransactionSupport", "LocalTransaction");
		// PortNumber sits inside a group and has a null value. By AdapterUtilTest's rules it is
		// flattened and takes its type's default, so it becomes 8080 with code 6, which
		// RARDeploymentJobTest shows saved as java.lang.Integer.
		List props = new Vector();
		props.add(new StandInProperty("UserName", "admin", true, new BasePropertyType(0, null)));
		props.add(new StandInPropertyGroup("Connection", new IPropertyDescriptor[] {new StandInProperty("PortNumber", null, false, new BasePropertyType(6, "8080"))}));

		// Deploy comes first so that the three lookups find the adapter and factory it saved.
		int[] modes = {RARDeploymentJob.RAR_DEPLOY_MODE, RARDeploymentJob.JNDINAMES_LOOKUP_MODE, RARDeploymentJob.RESOURCE_SEARCH_MODE, RARDeploymentJob.MCF_CLASSNAME_LOOKUP_MODE};
		RARDeploymentJob[] jobs = new RARDeploymentJob[modes.length];
		for (int i = 0; i < modes.length; i++) {
			jobs[i] = new RARDeploymentJob("Deploy SampleRAR", connectorHash, licHash, raHash, server, "SampleRAR");
			jobs[i].setMode(modes[i]);
			jobs[i].setSetJNDIName(true);
			// The Java literal is eis\SampleCF, so the factory is named SampleCF.
			jobs[i].setJndiName("eis\\SampleCF");
			jobs[i].setConnectionProperties(props);
			jobs[i].setModule(module);
			jobs[i].schedule();
			// join blocks until the job finishes, so getResult returns its final status.
			jobs[i].join();
			System.out.println(jobs[i].getResult());
		}
		// Each result is read from the job whose mode produces it: index 1 is the names lookup, 2
		// the resource search and 3 the MCF class lookup.
		System.out.println("JNDI names: " + jobs[1].getFactoryJNDINames());
		System.out.println("Factory exists: " + jobs[2].getResourceExist());
		System.out.println("MCF class: " + jobs[3].getMCFClassName());
		System.out.println("Saved configuration:");
		// Holds the text the working copy's save wrote: one line per adapter and one per factory.
		System.out.println(new String(Files.readAllBytes(configFile.toPath())));
		for (int i = 0; i < server.getRestartedModules().size(); i++)
			System.out.println("Restarted module: " + ((IModule) server.getRestartedModules().get(i)).getName());
	}
}
