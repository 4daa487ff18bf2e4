/*
 * Runs RARDeploymentJob through each mode and checks the returned status as well as what reaches
 * the server's configuration model and its saved file. One connector module is registered once for
 * the whole class. setUp gives each test a fresh StandInServer and config file, so no adapters
 * carry over between tests. The static builders connector, resourceAdapter and props are shared
 * with AdapterUtilTest.
 */
package com.ibm.j2c.ui.jobs;

import static org.junit.Assert.*;

import com.ibm.ejs.models.base.resources.J2EEResourceProperty;
import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.etools.websphere.tools.v51.internal.WASServerConfigurationWorkingCopy;
import com.ibm.etools.websphere.tools.v51.internal.wasconfig.WASConfigurationModel;
import com.ibm.propertygroup.spi.BasePropertyType;
import com.ibm.propertygroup.spi.StandInProperty;
import com.ibm.wtp.server.core.ServerUtil;
import com.ibm.wtp.server.core.StandInServer;
import com.ibm.wtp.server.j2ee.StandInConnectorModule;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.junit.Before;
import org.junit.Test;

public class RARDeploymentJobTest {
	static StandInConnectorModule module = new StandInConnectorModule("TestRAR", Path.fromOSString("/ws/TestRAR"), false);
	static {
		ServerUtil.addModule("j2ee.connector", module);
	}
	StandInServer server;
	File configFile;
	RARDeploymentJob job;

	@Before
	public void setUp() throws Exception {
		configFile = new File(Files.createTempDirectory("j2c").toFile(), "config.txt");
		server = new StandInServer(Path.fromOSString(configFile.getPath()));
		// State 2 allows a restart, which testDeployNewRarWithFactory counts.
		server.setServerState((byte) 2);
	}

	/**
	 * A null version leaves sVer absent, which AdapterUtilTest uses to show that unversioned
	 * adapters never compare equal.
	 */
	static Hashtable connector(String version) {
		Hashtable connectorHash = new Hashtable();
		connectorHash.put("sEisType", "EIS");
		connectorHash.put("sVendorName", "Vendor");
		if (version != null)
			connectorHash.put("sVer", version);
		return connectorHash;
	}

	static Hashtable resourceAdapter(String transactionSupport) {
		Hashtable raHash = new Hashtable();
		raHash.put("ManagedConnectionFactoryClass", "test.MCF");
		if (transactionSupport != null)
			raHash.put("TransactionSupport", transactionSupport);
		return raHash;
	}

	/**
	 * Gives a required UserName with type code 0 (String) and Port 8080 with code 6 (Integer).
	 * Only userName varies, so two lists differ in that value alone.
	 */
	static List props(String userName) {
		List props = new Vector();
		props.add(new StandInProperty("UserName", userName, true, new BasePropertyType(0, null)));
		props.add(new StandInProperty("Port", "8080", false, new BasePropertyType(6, null)));
		return props;
	}

	/**
	 * Every call builds a new job and stores it in the field job, so lookup results can be read
	 * from it afterwards. The job always gets MCF class test.MCF and no transaction support.
	 */
	IStatus run(int mode, String raProjName, String jndiName, List props) throws InterruptedException {
		job = new RARDeploymentJob("test", connector("1.0"), null, resourceAdapter(null), server, raProjName);
		job.setMode(mode);
		job.setSetJNDIName(true);
		job.setJndiName(jndiName);
		job.setConnectionProperties(props);
		job.setModule(module);
		job.schedule();
		job.join();
		return job.getResult();
	}

	IStatus deploy(String jndiName, String userName) throws InterruptedException {
		return run(RARDeploymentJob.RAR_DEPLOY_MODE, "TestRAR", jndiName, props(userName));
	}

	/**
	 * Reads scope 1 of the model held by the server's working copy. factories() takes the first
	 * adapter, so it needs at least one deployed.
	 */
	List adapters() {
		return ((WASServerConfigurationWorkingCopy) server.getServerConfiguration().getWorkingCopy().getDelegate()).getConfigModel().getJ2CResourceAdapters(1);
	}

	List factories() {
		return WASConfigurationModel.getJ2CConnectionFactories((J2CResourceAdapter) adapters().get(0));
	}

	@Test
	public void testDeployNewRarWithFactory() throws Exception {
		// The literal is eis\TestCF, so the expected factory name is TestCF.
		IStatus status = deploy("eis\\TestCF", "admin");
		assertEquals(J2CUIJobsPlugin.getMessage("RAR_DEPLOYED_SUCCESSFULLY"), status.getMessage());
		assertEquals(1, adapters().size());
		assertEquals(1, factories().size());
		J2CConnectionFactory factory = (J2CConnectionFactory) factories().get(0);
		assertEquals("eis\\TestCF", factory.getJndiName());
		assertEquals("TestCF", factory.getName());
		List properties = factory.getPropertySet().getResourceProperties();
		assertEquals(2, properties.size());
		J2EEResourceProperty user = (J2EEResourceProperty) properties.get(0);
		assertEquals("UserName admin java.lang.String true", user.getName() + " " + user.getValue() + " " + user.getType() + " " + user.isRequired());
		assertEquals("java.lang.Integer", ((J2EEResourceProperty) properties.get(1)).getType());
		String saved = new String(Files.readAllBytes(configFile.toPath()));
		// The properties must appear in the file in input order, as UserName then Port.
		assertTrue(saved, saved.contains("TestRAR") && saved.contains("factory eis\\TestCF UserName=admin Port=8080"));
		assertEquals(1, server.getRestartedModules().size());
	}

	@Test
	public void testInstalledAdapterGetsNewFactory() throws Exception {
		// The second deploy reuses the adapter and only adds a factory, so the status changes to
		// RAR_ALREADY_DEPLOYED.
		deploy("eis/A", "admin");
		IStatus status = deploy("eis/B", "admin");
		assertEquals(J2CUIJobsPlugin.getMessage("RAR_ALREADY_DEPLOYED"), status.getMessage());
		assertEquals(1, adapters().size());
		assertEquals(2, factories().size());
	}

	@Test
	public void testExistingJndiName() throws Exception {
		deploy("eis/A", "admin");
		// Same JNDI name but a different UserName is an error whose message names the JNDI name.
		IStatus status = deploy("eis/A", "other");
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(J2CUIJobsPlugin.getMessage("RAR_DEPLOY_FAILED_DUPLICATE_JNDI", new Object[] {"eis/A"}), status.getMessage());
		assertTrue(status.getMessage().contains("eis/A"));
		// Redeploying with the same name and the same properties succeeds without adding a second
		// factory.
		assertTrue(deploy("eis/A", "admin").isOK());
		assertEquals(1, factories().size());
	}

	@Test
	public void testJndiNamesLookup() throws Exception {
		// A lookup on an empty server still succeeds, but it reports null names and creates no
		// adapter.
		assertTrue(run(RARDeploymentJob.JNDINAMES_LOOKUP_MODE, "TestRAR", "eis/A", props("admin")).isOK());
		assertNull(job.getFactoryJNDINames());
		assertEquals(0, adapters().size());
		deploy("eis/A", "admin");
		deploy("eis/B", "admin");
		IStatus status = run(RARDeploymentJob.JNDINAMES_LOOKUP_MODE, "TestRAR", "eis/A", props("admin"));
		assertEquals(J2CUIJobsPlugin.getMessage("JNDI_NAMES_RETRIEVED_SUCC"), status.getMessage());
		// Names come back in the order the factories were deployed.
		assertEquals("[eis/A, eis/B]", job.getFactoryJNDINames().toString());
	}

	@Test
	public void testResourceSearch() throws Exception {
		deploy("eis/A", "admin");
		run(RARDeploymentJob.RESOURCE_SEARCH_MODE, "TestRAR", "eis/A", props("admin"));
		assertTrue(job.getResourceExist());
		// eis/B was never deployed, so the search reports false.
		run(RARDeploymentJob.RESOURCE_SEARCH_MODE, "TestRAR", "eis/B", props("admin"));
		assertFalse(job.getResourceExist());
	}

	@Test
	public void testMcfClassNameLookup() throws Exception {
		deploy("eis/A", "admin");
		run(RARDeploymentJob.MCF_CLASSNAME_LOOKUP_MODE, "TestRAR", "eis/A", props("admin"));
		// test.MCF is the class set by resourceAdapter().
		assertEquals("test.MCF", job.getMCFClassName());
	}

	@Test
	public void testMissingModuleFails() throws Exception {
		// No module is registered as NoSuchRAR, so the deploy fails and adds no adapter.
		IStatus status = run(RARDeploymentJob.RAR_DEPLOY_MODE, "NoSuchRAR", "eis/A", props("admin"));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(J2CUIJobsPlugin.getMessage("RAR_DEPLOY_FAILED"), status.getMessage());
		assertEquals(0, adapters().size());
	}
}
