/*
 * Exercises AdapterUtil's static helpers: factory names derived from JNDI names, turning property
 * descriptors into resource properties, comparing property sets and adapters, resolving
 * transaction support by name, and restarting a module by server state. Inputs come from
 * RARDeploymentJobTest's static builders. Reading RARDeploymentJobTest.module initializes that
 * class first, which registers the shared module with ServerUtil.
 */
package com.ibm.j2c.ui.jobs;

import static org.junit.Assert.*;

import com.ibm.ejs.models.base.resources.J2EEResourceProperty;
import com.ibm.ejs.models.base.resources.J2EEResourcePropertySet;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.propertygroup.api.IPropertyDescriptor;
import com.ibm.propertygroup.api.IPropertyType;
import com.ibm.propertygroup.spi.BasePropertyType;
import com.ibm.propertygroup.spi.StandInProperty;
import com.ibm.propertygroup.spi.StandInPropertyGroup;
import com.ibm.wtp.server.core.StandInServer;
import com.ibm.wtp.server.j2ee.StandInConnectorModule;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.Path;
import org.junit.Test;

public class AdapterUtilTest {
	static StandInConnectorModule module = RARDeploymentJobTest.module;
	/**
	 * An empty valid-names table; it is never filled, and each call that gets it shares the same
	 * instance.
	 */
	static Hashtable noNames = new Hashtable();

	/**
	 * Builds an adapter from a connector hash carrying the given version and a resource adapter
	 * hash carrying the given transaction support. Passing null for either leaves that key out of
	 * its hash rather than storing null.
	 */
	static J2CResourceAdapter adapter(String version, String transactionSupport) throws Exception {
		return AdapterUtil.getDeploymentDescriptor(module, RARDeploymentJobTest.connector(version), null, RARDeploymentJobTest.resourceAdapter(transactionSupport));
	}

	/**
	 * Builds a factory with no properties, so only the JNDI name can decide the name.
	 */
	static String factoryName(String jndiName) {
		return AdapterUtil.createJ2CConnFactory(jndiName, Collections.EMPTY_LIST, noNames).getName();
	}

	@Test
	public void testFactoryName() {
		// Only a backslash with text on both sides gives the part after it, so eis\myCF gives
		// myCF. A leading backslash, a forward slash or a trailing backslash all fall back to
		// J2CConnectionFactory.
		assertEquals("myCF", factoryName("eis\\myCF"));
		assertEquals("J2CConnectionFactory", factoryName("\\myCF"));
		assertEquals("J2CConnectionFactory", factoryName("eis/myCF"));
		assertEquals("J2CConnectionFactory", factoryName("eis\\"));
	}

	@Test
	public void testPopulateProperties() {
		// Each entry probes one rule. A sits two groups deep, so groups must be flattened.
		// NotValid is missing from validNames. x_@Cust@_y and Other are valid names but are still
		// expected to be dropped. D and E have null values, so their types alone decide the
		// result.
		List props = new Vector();
		props.add(new StandInPropertyGroup("group", new IPropertyDescriptor[] {
			new StandInPropertyGroup("inner", new IPropertyDescriptor[] {new StandInProperty("A", "1", true, new BasePropertyType(0, "x"))})}));
		props.add(new StandInProperty("NotValid", "2", false, new BasePropertyType(0, null)));
		props.add(new StandInProperty("x_@Cust@_y", "3", false, new BasePropertyType(0, null)));
		props.add(new StandInProperty("Other", "4", false, new IPropertyType() {}));
		props.add(new StandInProperty("D", null, false, new BasePropertyType(7, Long.valueOf(42))));
		props.add(new StandInProperty("E", null, false, new BasePropertyType(99, null)));
		Hashtable validNames = new Hashtable();
		String[] names = {"A", "x_@Cust@_y", "Other", "D", "E"};
		for (int i = 0; i < names.length; i++)
			validNames.put(names[i], names[i]);
		List result = AdapterUtil.createJ2CConnFactory("eis/CF", props, validNames).getPropertySet().getResourceProperties();
		String found = "";
		for (int i = 0; i < result.size(); i++) {
			J2EEResourceProperty prop = (J2EEResourceProperty) result.get(i);
			found += prop.getName() + "=" + prop.getValue() + ":" + prop.getType() + ":" + prop.isRequired() + " ";
		}
		// A's type code 0 gives java.lang.String and keeps required=true. D's null value takes the
		// type's default 42 as a Long via code 7. Code 99 gives an empty type and a null value.
		// NotValid, x_@Cust@_y and Other give nothing.
		assertEquals("A=1:java.lang.String:true D=42:java.lang.Long:false E=null::false ", found);
	}

	@Test
	public void testSameProps() {
		// Order must not matter (the reversed list matches). A different UserName value, a missing
		// property, or the second property renamed from Port to Host must each break the match.
		J2EEResourcePropertySet set = AdapterUtil.createJ2CConnFactory("eis/CF", RARDeploymentJobTest.props("admin"), noNames).getPropertySet();
		List reversed = RARDeploymentJobTest.props("admin");
		Collections.reverse(reversed);
		assertTrue(AdapterUtil.sameProps(set, reversed, noNames));
		assertFalse(AdapterUtil.sameProps(set, RARDeploymentJobTest.props("other"), noNames));
		assertFalse(AdapterUtil.sameProps(set, reversed.subList(0, 1), noNames));
		List renamed = RARDeploymentJobTest.props("admin");
		renamed.set(1, new StandInProperty("Host", "8080", false, new BasePropertyType(6, null)));
		assertFalse(AdapterUtil.sameProps(set, renamed, noNames));
	}

	@Test
	public void testSameAdapters() throws Exception {
		// Equal versions match. Differing versions, both versions absent, or a null second adapter
		// must not match.
		assertTrue(AdapterUtil.sameAdapters(adapter("1.0", null), adapter("1.0", null)));
		assertFalse(AdapterUtil.sameAdapters(adapter("1.0", null), adapter("2.0", null)));
		assertFalse(AdapterUtil.sameAdapters(adapter(null, null), adapter(null, null)));
		assertFalse(AdapterUtil.sameAdapters(adapter("1.0", null), null));
	}

	@Test
	public void testTransactionSupportByName() throws Exception {
		// The name is looked up among the known kinds. An unknown name or no TransactionSupport
		// key leaves the support null.
		assertEquals("XATransaction", adapter("1.0", "XATransaction").getDeploymentDescriptor().getResourceAdapter().getTransactionSupport().getName());
		assertNull(adapter("1.0", "Unknown").getDeploymentDescriptor().getResourceAdapter().getTransactionSupport());
		assertNull(adapter("1.0", null).getDeploymentDescriptor().getResourceAdapter().getTransactionSupport());
	}

	@Test
	public void testBinaryModuleGivesNoAdapter() throws Exception {
		// The true third argument marks the module as binary, and for such a module no adapter is
		// built.
		StandInConnectorModule binary = new StandInConnectorModule("TestRAR", Path.fromOSString("/ws/TestRAR.rar"), true);
		assertNull(AdapterUtil.getDeploymentDescriptor(binary, RARDeploymentJobTest.connector("1.0"), null, null));
	}

	@Test
	public void testRestartOnlyInStates2And3() {
		// The config path is never written here, since only restartModule is called.
		StandInServer server = new StandInServer(Path.fromOSString("/tmp/unused"));
		String restartedIn = "";
		// restartedIn gains a digit whenever the restart count grows past its length, so it
		// records each state in 0 to 4 that caused a restart. The expected "23" means only states
		// 2 and 3 restart.
		for (byte state = 0; state < 5; state++) {
			server.setServerState(state);
			AdapterUtil.restartModule(server, module);
			if (server.getRestartedModules().size() > restartedIn.length())
				restartedIn += state;
		}
		assertEquals("23", restartedIn);
	}
}
