/*
 * Static helpers that turn property tables and property descriptors into J2C deployment models and
 * compare them with models already configured. getDeploymentDescriptor fills a connector
 * descriptor from string-keyed tables. createJ2CConnFactory and sameProps both go through the
 * private populateJ2EEPropSet, so a factory built from a property list and a later comparison
 * against that list filter and type the properties the same way. sameAdapters decides identity by
 * EIS type, vendor name and version, and restartModule restarts a module through the server
 * delegate. No state is kept between calls.
 */
package com.ibm.j2c.ui.jobs;

import com.ibm.ejs.models.base.resources.ConnectionPool;
import com.ibm.ejs.models.base.resources.J2EEResourceProperty;
import com.ibm.ejs.models.base.resources.J2EEResourcePropertySet;
import com.ibm.ejs.models.base.resources.ResourcesFactory;
import com.ibm.ejs.models.base.resources.impl.ResourcesFactoryImpl;
import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.ejs.models.base.resources.j2c.impl.J2cFactoryImpl;
import com.ibm.etools.j2ee.xml.rar.readers.RarFileResourceFactory;
import com.ibm.etools.jca.Connector;
import com.ibm.etools.jca.JcaFactory;
import com.ibm.etools.jca.License;
import com.ibm.etools.jca.ResourceAdapter;
import com.ibm.etools.jca.TransactionSupportKind;
import com.ibm.etools.jca.impl.JcaFactoryImpl;
import com.ibm.propertygroup.api.IPropertyDescriptor;
import com.ibm.propertygroup.api.IPropertyGroup;
import com.ibm.propertygroup.api.IPropertyType;
import com.ibm.propertygroup.api.PropertyHelper;
import com.ibm.propertygroup.spi.BasePropertyType;
import com.ibm.propertygroup.ui.utilities.PropertyUtil;
import com.ibm.wtp.server.core.IServer;
import com.ibm.wtp.server.core.model.IModule;
import com.ibm.wtp.server.core.model.IRestartableModule;
import com.ibm.wtp.server.core.model.IServerDelegate;
import com.ibm.wtp.server.j2ee.IConnectorModule;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;

public class AdapterUtil {
  
	/**
	 * Builds a J2C resource adapter model from the connector module and the three tables. Returns
	 * null for a binary module; throws when the module is null. connectorHash must be non-null; licHash
	 * and raHash may be null, which leaves the license or resource adapter unset.
	 */
	public static J2CResourceAdapter getDeploymentDescriptor(IConnectorModule module, Hashtable connectorHash, Hashtable licHash, Hashtable raHash) throws Exception {
	if(module==null) throw new Exception("No connector module found");
	// A binary module returns null here, before the context class loader is touched.
	if(module.isBinary()) return null;
	J2CResourceAdapter adapter;
		Thread thread = null;
		ClassLoader oldClassLoader = null;
		RarFileResourceFactory resFactory = new RarFileResourceFactory();
		adapter = null;
		try{
			thread = Thread.currentThread();
			if (thread != null) {
				oldClassLoader = thread.getContextClassLoader();

				// While the models are built, the thread's context class loader is the one that
				// loaded the RAR reader factory; the finally block puts the saved loader back even
				// when a setter throws.
				thread.setContextClassLoader(resFactory.getClass().getClassLoader());
			}
			J2cFactoryImpl factory = new J2cFactoryImpl();
			adapter = factory.createJ2CResourceAdapter();
			JcaFactory jcaFactory = new JcaFactoryImpl();
			Connector newConnector = jcaFactory.createConnector();
			//
			// The connector values are taken from the passed in hashtable.
			//
			newConnector.setDescription((String)connectorHash.get("sDesc"));
			newConnector.setDisplayName((String)connectorHash.get("sDiplName"));
			newConnector.setEisType((String)connectorHash.get("sEisType"));
			newConnector.setLargeIcon((String)connectorHash.get("sLargeIcon"));
			newConnector.setSmallIcon((String)connectorHash.get("sSmalIcon"));
			newConnector.setSpecVersion((String)connectorHash.get("sSpecVer"));
			newConnector.setVendorName((String)connectorHash.get("sVendorName"));
			newConnector.setVersion((String)connectorHash.get("sVer"));
			if(licHash!=null){
				//
				// There could be a null license hashtable passed in.
				//
				License lic = jcaFactory.createLicense();
				lic.setDescription((String)licHash.get("Description"));
				// The value is cast to Boolean, so the table must hold a Boolean, not a String
				// such as "true", under this key.
				lic.setRequired((Boolean)licHash.get("isRequired"));
				newConnector.setLicense(lic);
			}
			if(raHash!=null){
				//
				// There could be a null resource adapter hashtable passed in.
				//
				ResourceAdapter ra = jcaFactory.createResourceAdapter();
				ra.setConnectionFactoryImplClass((String)raHash.get("ConnecConnectionFactoryImplClass"));
				ra.setConnectionFactoryInterface((String)raHash.get("ConnectionFactoryInterface"));
				ra.setConnectionImplClass((String)raHash.get("ConnectionImplClass"));
				ra.setConnectionInterface((String)raHash.get("ConnectionInterface"));
				ra.setManagedConnectionFactoryClass((String)raHash.get("ManagedConnectionFactoryClass"));
				ra.setReauthenticationSupport((Boolean)raHash.get("isReauthenticationSupport"));
				// Look up the transaction support kind by its name
				String tranSupKindName = (String)raHash.get("TransactionSupport");
				if(tranSupKindName != null){
					// Linear, exact, case-sensitive match on the literal names; a name that
					// matches none, e.g. "Unknown", leaves sup null, the same result as a missing
					// key.
					Iterator iterTSK = TransactionSupportKind.VALUES.iterator();
					TransactionSupportKind tempTSK;
					TransactionSupportKind sup = null;
					while(iterTSK.hasNext()){
						tempTSK = (TransactionSupportKind)iterTSK.next();
						if ((tempTSK.getName()).equals(tranSupKindName)){
							sup = tempTSK;
							break;
						}	
					}
					ra.setTransactionSupport(sup);
				}else{
					ra.setTransactionSupport(null);
				}
				newConnector.setResourceAdapter(ra);
			}
			adapter.setDeploymentDescriptor(newConnector);
			// The adapter name is the module name, which is also what the deployment job matches
			// against its project name when it picks the module.
			adapter.setArchivePath(module.getLocation().toOSString());
			adapter.setName(module.getName());
		}finally {
			// Restores only a loader that was saved, and swallows any failure in doing so so that
			// an exception from the try block is not replaced.
			if (thread != null && oldClassLoader != null) {
				try {
					thread.setContextClassLoader(oldClassLoader);
				} catch (Exception e) {
				}
			}
		}
	// Any exception inside the try leaves the method before this line, so adapter can be null here
	// only if the factory's create call returned null.
	if (adapter==null) throw new Exception("Adapter was null!");
	return adapter;
	}

/**
 * Builds a factory named from jndiName with a fixed pool (timeout 1000, 100 max, 1 min) and
 * properties filtered by validPropNames; an empty table accepts every name. jndiName and connProps
 * must be non-null.
 */
public static J2CConnectionFactory createJ2CConnFactory(String jndiName, List connProps, Hashtable validPropNames){
	J2cFactoryImpl factory = new J2cFactoryImpl();
	J2CConnectionFactory fact = factory.createJ2CConnectionFactory();
	fact.setJndiName(jndiName);
	String name = jndiName;
  
	// Keeps the part after the last backslash only when a backslash appears after the first
	// character: "eis\myFactory" gives "myFactory", while "\abc" is kept whole and then fails the
	// check below.
	if (name.indexOf('\\')>0)
		name = name.substring(name.lastIndexOf("\\")+1);

	// Empty names or names with characters other than letters, digits and underscore fall back to
	// the fixed name; "eis/myFactory" is not split on the slash and so becomes
	// J2CConnectionFactory.
	if (name.length()==0 || !name.matches("\\w*"))
		name = "J2CConnectionFactory";
	fact.setName(name);
	ResourcesFactory resFactory = new ResourcesFactoryImpl();
	J2EEResourcePropertySet set = resFactory.createJ2EEResourcePropertySet();
	ConnectionPool cp = resFactory.createConnectionPool();
	cp.setConnectionTimeout(1000);
	cp.setMaxConnections(100); // connections
	cp.setMinConnections(1);
	Iterator propIter = connProps.iterator();
	set = populateJ2EEPropSet(propIter, set, validPropNames);
	fact.setConnectionPool(cp);
	fact.setPropertySet(set);
	return fact;		
}

/**
 * Walks the descriptors depth first, descending into groups, and appends a typed property to set
 * for each leaf that passes the name filter and has a BasePropertyType. Recursive calls add to the
 * same set, so the returned set is always the one passed in.
 */
private static J2EEResourcePropertySet populateJ2EEPropSet(Iterator propIter, J2EEResourcePropertySet set, Hashtable validPropNames){
	J2EEResourcePropertySet result = set;
	ResourcesFactory resFactory = new ResourcesFactoryImpl();
	
	while (propIter.hasNext()) {
		IPropertyDescriptor pDesc = (IPropertyDescriptor) propIter.next();
		// Check if property is a group
		if (PropertyHelper.isPropertyGroup(pDesc)) {
			IPropertyGroup gr = (IPropertyGroup) pDesc;
			 result = populateJ2EEPropSet(Arrays.asList(gr.getProperties()).iterator(), set, validPropNames);
			 
		} else {								
			// Property is not a group- validate against properties contained in the RAR
			String pName = pDesc.getName();
			String pValue = PropertyUtil.getValueAsString(pDesc);
			boolean pReq = PropertyUtil.isRequired(pDesc);
			J2EEResourceProperty prop = resFactory.createJ2EEResourceProperty();			
			// With validPropNames holding only ServerName, a leaf PortNumber is skipped; with an
			// empty table both are kept. Names containing the _@Cust@_ marker are always skipped.
			if ((validPropNames.isEmpty() || validPropNames.get(pName) != null)&& pName.indexOf("_@Cust@_") == -1) {										
				prop.setName(pName);
				prop.setValue(pValue); 							
				prop.setRequired(pReq);
				IPropertyType pType = PropertyUtil.getPropertyType(pDesc);
				if (pType instanceof BasePropertyType) {
					BasePropertyType baseType = (BasePropertyType) pType;
					int typeIdentifier = baseType.getPropertyTypeIdentifier();
					String sType = "";
					// Identifiers 0 to 8 map to class names; any other identifier leaves the type
					// as the empty string, and the property is still added.
					switch (typeIdentifier) {
						case 0 :
							sType = "java.lang.String";
							break;
						case 1 :
							sType = "java.lang.Boolean";
							break;
						case 2 :
							sType = "java.lang.Byte";
							break;
						case 3 :
							sType = "java.lang.Character";
							break;
						case 4 :
							sType = "java.lang.Double";
							break;
						case 5 :
							sType = "java.lang.Float";
							break;
						case 6 :
							sType = "java.lang.Integer";
							break;
						case 7 :
							sType = "java.lang.Long";
							break;
						case 8 :
							sType = "java.lang.Object";
							break;	
					}	
					//if prop value is null
					if (pValue== null){
						//Get the default value for the prop
						Object obj = baseType.getDefaultValue();
						// A non-null default is stored in its toString form, e.g. an Integer
						// default 10 becomes "10"; a null default leaves the value null.
						if (obj != null){
							pValue = obj.toString();
							//write default value into the property
							prop.setValue(pValue);
						}
					}
					prop.setType(sType);
					result.getResourceProperties().add(prop);
				}
			}
		}
	}
	return result;
}

/**
 * Rebuilds a set from connProps with the same filtering and typing as createJ2CConnFactory and
 * reports a match when the counts are equal and every rebuilt property finds a same-named old one
 * with an equal value. Types and required flags are not compared.
 */
public static boolean sameProps(J2EEResourcePropertySet set, List connProps, Hashtable validPropNames){
	// Create a new prop set based on the given connection props
	ResourcesFactory resFactory = new ResourcesFactoryImpl();
	J2EEResourcePropertySet newPropSet = resFactory.createJ2EEResourcePropertySet();
	newPropSet = populateJ2EEPropSet(connProps.iterator(), newPropSet, validPropNames);
	// First compare the size of the two property sets
	if ( newPropSet.getResourceProperties().size() != set.getResourceProperties().size())
		return false;
	
	// Same prop set size- start comparing each individual property in the two property sets
	for (int i= 0; i < newPropSet.getResourceProperties().size(); i++){					
		// Get new prop to compare
		J2EEResourceProperty newProp = (J2EEResourceProperty) newPropSet.getResourceProperties().get(i);
		boolean propertyFound = false;
		// Loop through each prop in old prop set- begin comparing
		for (int j= 0; j < set.getResourceProperties().size(); j++){						
			J2EEResourceProperty oldProp = (J2EEResourceProperty) set.getResourceProperties().get(j);							
			// Comparing properties with same name
			if (newProp.getName().equals(oldProp.getName())){
				propertyFound = true;
				//Names match.  Hence compare their values
				if (newProp.getValue() == null ? oldProp.getValue() != null : !newProp.getValue().equals(oldProp.getValue())){
					// Vals don't match.  break out and return false
					return false;
				}
			}
		}
		// If after looping through all old properties can't find match to new prop
		// Return false
		if (!propertyFound)
			return false;		
	}
	return true;
}

/**
 * Both adapters and both descriptors must be non-null, and EIS type, vendor name and version must
 * each be non-null and equal on both sides; a null in any of these makes the result false.
 */
public static boolean sameAdapters(J2CResourceAdapter adapt1, J2CResourceAdapter adapt2){
	boolean sameEis = false;
	boolean sameVendor = false;
	boolean sameVersion = false;
	if (adapt1 != null && adapt2 != null){
		if (adapt1.getDeploymentDescriptor() != null && adapt2.getDeploymentDescriptor() != null){
			String sParam1 = adapt1.getDeploymentDescriptor().getEisType();
			String sParam2 = adapt2.getDeploymentDescriptor().getEisType();
			if (sParam1 != null && sParam2 != null){
				if (sParam1.equals(sParam2))
					sameEis = true;
			}
			sParam1 = adapt1.getDeploymentDescriptor().getVendorName();
			sParam2 = adapt2.getDeploymentDescriptor().getVendorName();
			if (sParam1 != null && sParam2 != null){
				if (sParam1.equals(sParam2))
					sameVendor = true;
			}
			sParam1 = adapt1.getDeploymentDescriptor().getVersion();
			sParam2 = adapt2.getDeploymentDescriptor().getVersion();
			if (sParam1 != null && sParam2 != null){
				if (sParam1.equals(sParam2))
					sameVersion = true;
			}
			if (sameEis && sameVendor && sameVersion)
				return true;
		}
	}			
	return false;
}	
	
/**
 * Does nothing when server or module is null, when the state is not 2 or 3, or when the delegate
 * cannot restart the module. Restart failures are printed and not rethrown, so the caller cannot
 * tell whether the restart happened.
 */
public static void restartModule(IServer server, IModule module){
	//Restart the module if the server it runs on is started
	if (server != null && module != null){
		IServerDelegate delegate = server.getDelegate();
		byte state = server.getServerState();
		if (state == 2 || state == 3){
			if (delegate instanceof IRestartableModule){
				IRestartableModule restartable = (IRestartableModule) delegate;
				if (restartable.canRestartModule(module)){
					try {
						restartable.restartModule(module, new NullProgressMonitor());
					} catch (Exception e){
						e.printStackTrace();
					}
				}					
			}			
		}
	}
}	
}
