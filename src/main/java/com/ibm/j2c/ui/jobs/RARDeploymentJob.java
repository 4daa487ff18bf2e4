/*
 * A background job that, depending on its mode, installs a resource adapter into a server
 * configuration working copy, adds or checks a J2C connection factory on it, or looks up facts
 * about factories already configured. run picks the connector module whose name equals the project
 * name, builds its adapter model with AdapterUtil, and matches it against the configured adapters
 * by EIS type, vendor and version. The mode, module, connection properties, JNDI name and
 * setJNDIName flag are set before the job runs, and lookup results are read back through the
 * getters afterwards.
 */
package com.ibm.j2c.ui.jobs;

import com.ibm.ejs.models.base.resources.j2c.J2CConnectionFactory;
import com.ibm.ejs.models.base.resources.j2c.J2CResourceAdapter;
import com.ibm.etools.jca.ConfigProperty;
import com.ibm.etools.websphere.tools.v51.internal.WASServerConfigurationWorkingCopy;
import com.ibm.etools.websphere.tools.v51.internal.command.AddJ2CConnectionFactoryCommand;
import com.ibm.etools.websphere.tools.v51.internal.command.AddJ2CResourceAdapterCommand;
import com.ibm.etools.websphere.tools.v51.internal.wasconfig.WASConfigurationModel;
import com.ibm.wtp.server.core.IServer;
import com.ibm.wtp.server.core.ITask;
import com.ibm.wtp.server.core.ServerUtil;
import com.ibm.wtp.server.core.model.IModule;
import com.ibm.wtp.server.core.model.IServerConfigurationDelegate;
import com.ibm.wtp.server.j2ee.IConnectorModule;
import com.ibm.wtp.server.ui.internal.editor.GlobalCommandManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class RARDeploymentJob extends Job{
   

  private Hashtable connectorHash;
  private Hashtable licenseHash;
  private Hashtable raHash;
  private IServer server;
  private String raProjName;
  /**
   * When true, the deploy path also creates a factory named jndiName or checks an existing one.
   */
  private boolean setJNDIName = false;  
  private List connectionProperties;
  private String jndiName;
  private IModule module;
  /**
   * One of the four mode constants; the default deploys the adapter.
   */
  private int mode = RAR_DEPLOY_MODE;
  /**
   * factoryJNDINames, resourceExist and mcfClassName are written by run in their lookup modes and
   * are otherwise left as they were.
   */
  private Vector factoryJNDINames; 
  private IProject deployableProject;
  private boolean resourceExist = false; 
  private String mcfClassName; 
  
/**
 * Get MCF class name
 * @return MCF Class name
 */
public String getMCFClassName(){
	return mcfClassName;
}

/**
 * Check for the resource
 * @return True if the resource exists.  False otherwise.
 */
public boolean getResourceExist(){
	return resourceExist;
}
/**
 * returns the JNDI name of all j2cConnect Factories for a given RAR
 * @return The JNDI names as a vector of strings
 */
public Vector getFactoryJNDINames(){
	return factoryJNDINames;
}
public static final int RESOURCE_SEARCH_MODE = 3;
public static final int MCF_CLASSNAME_LOOKUP_MODE = 4;
public static final int JNDINAMES_LOOKUP_MODE = 2;
public static final int RAR_DEPLOY_MODE = 1;

public void setMode(int mode){
  this.mode = mode;
}

public void setModule(IModule module){
  this.module = module;
}

public void setConnectionProperties(List connectionProperties){
  this.connectionProperties = connectionProperties;
}

public void setSetJNDIName(boolean setJNDIName){
  this.setJNDIName = setJNDIName;
}

public void setJndiName(String name){
  jndiName = name;
}
  
public RARDeploymentJob(String name, Hashtable connectorHash, Hashtable licenseHash, Hashtable raHash, IServer serv, String raProjName) {
	super(name);
    this.connectorHash = connectorHash;
    this.licenseHash = licenseHash;
    this.raHash = raHash;
    this.server = serv;
    this.raProjName = raProjName;
  }
  
  
  /**
   * Returns an OK status whose message depends on the outcome, or an ERROR status for a duplicate
   * JNDI name with different properties, or for any exception, which is printed and attached to
   * the status.
   */
  protected IStatus run(IProgressMonitor monitor) {

    boolean installNewRAR = true;    
    Status stat = new Status(Status.OK, "com.ibm.j2c.ui.jobs", 0, J2CUIJobsPlugin.getMessage("RAR_DEPLOYED_SUCCESSFULLY"), null);    
    try{
      
		  GlobalCommandManager comManager = GlobalCommandManager.getInstance();      	      
		  IServerConfigurationDelegate config = server.getServerConfiguration().getWorkingCopy().getDelegate();
      
		  Iterator moduleIter = ServerUtil.getModules("j2ee.connector",null,false).iterator(); 
      
		  //get the list of RARs from the server configuration working copy
		  List adapters = ((WASServerConfigurationWorkingCopy)config).getConfigModel().getJ2CResourceAdapters(1);
		  Iterator adapterIter;
		  
		// This lookup needs only the configured adapters, so it returns before any module or
		// adapter model is resolved.
		if (mode == MCF_CLASSNAME_LOOKUP_MODE){
			adapterIter = adapters.iterator();
			getMCFName(adapterIter);
			return new Status(Status.OK, "com.ibm.j2c.ui.jobs", 0, J2CUIJobsPlugin.getMessage("RESOURCE_LOOKUP_PERFORMED_SUCC"), null);
		}			
      IConnectorModule modRAR=null;      
      // If several connector modules share the name, the last one wins; if none does, modRAR stays
      // null, getDeploymentDescriptor throws, and the job ends with RAR_DEPLOY_FAILED. raProjName
      // must be non-null.
      while(moduleIter.hasNext()){
        IModule deployable = (IModule) moduleIter.next();
        if (deployable instanceof IConnectorModule) {				
            String depName = deployable.getName();				
            if (raProjName.equals(depName)){					
              modRAR =  (IConnectorModule) deployable;
            }			
        }     
      }        
      
      J2CResourceAdapter adapter = AdapterUtil.getDeploymentDescriptor(modRAR, connectorHash, licenseHash, raHash);
      // Search mode only sets resourceExist; it saves nothing and restarts nothing.
      if (mode == RESOURCE_SEARCH_MODE){
		  checkResourceExist(adapter, adapters.iterator());
		  return new Status(Status.OK, "com.ibm.j2c.ui.jobs", 0, J2CUIJobsPlugin.getMessage("RESOURCE_LOOKUP_PERFORMED_SUCC"), null);
      }
      
      
      adapterIter = adapters.iterator();
      J2CResourceAdapter adap = null;
      while(adapterIter.hasNext()){            
      	adap = (J2CResourceAdapter)adapterIter.next();
      	// Adapter is already installed
      	if (AdapterUtil.sameAdapters(adapter, adap)){
      		installNewRAR = false;
		  	  // If we are creating a J2C Connection factory.....
			    if (setJNDIName){
				    boolean factoryUpdate = false;
				    Iterator j2cConnFactories = WASConfigurationModel.getJ2CConnectionFactories(adap).iterator();
				    J2CConnectionFactory fact = null;
				    // The JNDI name listing is reached only when an installed adapter matches and
				    // setJNDIName is true; it returns at the first such adapter.
				    if (mode == JNDINAMES_LOOKUP_MODE){
						    factoryJNDINames = new Vector();
						    while(j2cConnFactories.hasNext()){
							    fact = (J2CConnectionFactory) j2cConnFactories.next();
							    factoryJNDINames.add(fact.getJndiName());
						    }
						    return new Status(Status.OK, "com.ibm.j2c.ui.jobs", 0, J2CUIJobsPlugin.getMessage("JNDI_NAMES_RETRIEVED_SUCC"), null);
				    }
				    while(j2cConnFactories.hasNext()){
				    fact = (J2CConnectionFactory) j2cConnFactories.next();
				    // jndiName must be non-null whenever setJNDIName is true, because it is
				    // dereferenced here.
				    if (jndiName.equals(fact.getJndiName())){
					    factoryUpdate = true;
					    break;
				    }
				    }			    
				    if (!factoryUpdate){
					    // Factory doesn't exist- create a new one with the jndiName
					    setUpJ2CFactory(adap);
				    }else{
					    // Factory exists- compare the settings between the old and new factories	
					    if (fact != null){
					    	// Get the valid prop names for the J2CConnectionFactory
					    	Hashtable validNames = getValidPropNames(adap);
					    	// The stored factory's properties are checked against
					    	// connectionProperties, filtered by the adapter's declared config
					    	// property names; if they match, the factory is left as it is.
					    	boolean sameProps = AdapterUtil.sameProps(fact.getPropertySet(), connectionProperties, validNames);
					    	if (!sameProps){
					    		// Same JNDI name- but different props.  Alert user
					    		Object[] args2 = {jndiName};
					    		return new Status(Status.ERROR, "com.ibm.j2c.ui.jobs", Status.ERROR, J2CUIJobsPlugin.getMessage("RAR_DEPLOY_FAILED_DUPLICATE_JNDI", args2), null);
					    	}
					    }
				    }			    
			    }		     
		      // The working copy is saved for each matching adapter, even when the factory already
		      // existed with the same properties.
		      IPath path = server.getServerConfiguration().getConfigurationDataPath();
		      config.save(path,new NullProgressMonitor());
		      stat = new Status(Status.OK, "com.ibm.j2c.ui.jobs", 0, J2CUIJobsPlugin.getMessage("RAR_ALREADY_DEPLOYED"), null);
		    }	
      }
    // Still true only when no configured adapter matched by EIS type, vendor and version.
    if (installNewRAR){        
		 if (mode == JNDINAMES_LOOKUP_MODE){
			 // The adapter is not installed, so there are no factory names to retrieve.
			 return stat;         
		 }
      
		 ITask command = new AddJ2CResourceAdapterCommand((WASServerConfigurationWorkingCopy)config, adapter, 1);
		 // When getInstance returns null, the add command is skipped, but the save below still
		 // runs.
		 if (comManager!=null) comManager.executeCommand("com", command);	   
		 
		 // Now see if we need to add a connection factory 
		 if (setJNDIName)
        setUpJ2CFactory(adapter);
      
		 // Now write out the file since the configuration has changed
		 IPath path = server.getServerConfiguration().getConfigurationDataPath();
		 config.save(path,new NullProgressMonitor());
        
    } 
    // Restart the deployed module
    AdapterUtil.restartModule(server, module);
		   
    }catch(Exception e){
      e.printStackTrace();    
      return new Status(Status.ERROR, "com.ibm.j2c.ui.jobs", Status.ERROR, J2CUIJobsPlugin.getMessage("RAR_DEPLOY_FAILED"), e);    
    }    
    return stat;    
  }
  
	/**
	 * Creates a factory named jndiName from connectionProperties, keeping only the adapter's
	 * declared config property names, and adds it through a command; it does not save, so the
	 * caller saves afterwards.
	 */
	public void setUpJ2CFactory(J2CResourceAdapter adapter){
		Hashtable validNames = getValidPropNames(adapter);
		GlobalCommandManager comManager = GlobalCommandManager.getInstance();      	      
		IServerConfigurationDelegate config = server.getServerConfiguration().getWorkingCopy().getDelegate();
		J2CConnectionFactory j2cFactory = AdapterUtil.createJ2CConnFactory(jndiName, connectionProperties, validNames);
		ITask command = new AddJ2CConnectionFactoryCommand((WASServerConfigurationWorkingCopy)config, 1, adapter, j2cFactory);
		if (comManager!=null) comManager.executeCommand("com", command);
	}
	
	/**
	 * Sets resourceExist to whether the last configured adapter matching the model has a factory
	 * with jndiName; with a null or empty jndiName the field is left unchanged.
	 */
	public void checkResourceExist(J2CResourceAdapter adapter, Iterator adapters){

		if (jndiName != null && jndiName.length() > 0){
		boolean exists = false;
		J2CResourceAdapter adap = null;
		J2CResourceAdapter matchingAdapter = null;
		while(adapters.hasNext()){
			adap = (J2CResourceAdapter)adapters.next();
			if (AdapterUtil.sameAdapters(adapter, adap)){
				matchingAdapter = adap;
			}
		}
		if (matchingAdapter != null){
			Iterator j2cConnFactories = WASConfigurationModel.getJ2CConnectionFactories(matchingAdapter).iterator();
			J2CConnectionFactory fact = null;
			while(j2cConnFactories.hasNext()){
				fact = (J2CConnectionFactory) j2cConnFactories.next();
				if (jndiName.equals(fact.getJndiName())){
				exists = true;
				break;    
				}
			}
		}
		if (!exists){
		    resourceExist= false;
		    return;
		}else{
		    resourceExist= true;
		    return;
		}
		}
	}	
	
	/**
	 * Stores the managed connection factory class of the first adapter in iteration order that has
	 * a factory with jndiName, searching every adapter regardless of EIS type; mcfClassName keeps
	 * its old value when nothing matches or jndiName is null or empty.
	 */
	public void getMCFName(Iterator adapters){
		if (jndiName != null && jndiName.length() > 0){
			J2CResourceAdapter adap = null;
			while(adapters.hasNext()){
				adap = (J2CResourceAdapter)adapters.next();
				Iterator j2cConnFactories = WASConfigurationModel.getJ2CConnectionFactories(adap).iterator();
				J2CConnectionFactory fact = null;
				while(j2cConnFactories.hasNext()){
					fact = (J2CConnectionFactory) j2cConnFactories.next();
					if (jndiName.equals(fact.getJndiName())){
						mcfClassName = adap.getDeploymentDescriptor().getResourceAdapter().getManagedConnectionFactoryClass();
						return;							
					}
				}
			}
		}
	}
	
	/**
	 * Retrieve the list of valid propertyNames from the RAR XML
	 * @param adapter The Resource Adapter 
	 * @return The hashtable of valid prop names
	 */	
	private Hashtable getValidPropNames(J2CResourceAdapter adapter){
		Hashtable resHash = new Hashtable();
		Iterator iter = adapter.getDeploymentDescriptor().getResourceAdapter().getConfigProperties().iterator();			
		while(iter.hasNext()){
		ConfigProperty prop = (ConfigProperty)iter.next();	
		String propName = prop.getName();				
		// Each name maps to itself, so the table works as a set and a repeated name keeps one
		// entry. An adapter that declares no config properties gives an empty table, and an empty
		// table makes the property filter accept every name.
		resHash.put(propName, propName);	
		}
		return resHash;
	}

}
