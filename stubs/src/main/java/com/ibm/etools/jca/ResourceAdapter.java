// Stand-in for the host's connector model: a connector's resource adapter.
package com.ibm.etools.jca;

import java.util.List;
import java.util.Vector;

public class ResourceAdapter {
	private String connectionFactoryImplClass;
	private String connectionFactoryInterface;
	private String connectionImplClass;
	private String connectionInterface;
	private String managedConnectionFactoryClass;
	private Boolean reauthenticationSupport;
	private TransactionSupportKind transactionSupport;
	private List configProperties = new Vector();

	public void setConnectionFactoryImplClass(String connectionFactoryImplClass) {
		this.connectionFactoryImplClass = connectionFactoryImplClass;
	}

	public void setConnectionFactoryInterface(String connectionFactoryInterface) {
		this.connectionFactoryInterface = connectionFactoryInterface;
	}

	public void setConnectionImplClass(String connectionImplClass) {
		this.connectionImplClass = connectionImplClass;
	}

	public void setConnectionInterface(String connectionInterface) {
		this.connectionInterface = connectionInterface;
	}

	public String getManagedConnectionFactoryClass() {
		return managedConnectionFactoryClass;
	}

	public void setManagedConnectionFactoryClass(String managedConnectionFactoryClass) {
		this.managedConnectionFactoryClass = managedConnectionFactoryClass;
	}

	public void setReauthenticationSupport(Boolean reauthenticationSupport) {
		this.reauthenticationSupport = reauthenticationSupport;
	}

	public TransactionSupportKind getTransactionSupport() {
		return transactionSupport;
	}

	public void setTransactionSupport(TransactionSupportKind transactionSupport) {
		this.transactionSupport = transactionSupport;
	}

	/** Returns the live list of ConfigProperty. */
	public List getConfigProperties() {
		return configProperties;
	}
}
