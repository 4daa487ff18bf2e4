// Stand-in for the host's connector model: a connector deployment descriptor.
package com.ibm.etools.jca;

public class Connector {
	private String description;
	private String displayName;
	private String eisType;
	private String largeIcon;
	private String smallIcon;
	private String specVersion;
	private String vendorName;
	private String version;
	private License license;
	private ResourceAdapter resourceAdapter;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getEisType() {
		return eisType;
	}

	public void setEisType(String eisType) {
		this.eisType = eisType;
	}

	public void setLargeIcon(String largeIcon) {
		this.largeIcon = largeIcon;
	}

	public void setSmallIcon(String smallIcon) {
		this.smallIcon = smallIcon;
	}

	public void setSpecVersion(String specVersion) {
		this.specVersion = specVersion;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLicense(License license) {
		this.license = license;
	}

	public ResourceAdapter getResourceAdapter() {
		return resourceAdapter;
	}

	public void setResourceAdapter(ResourceAdapter resourceAdapter) {
		this.resourceAdapter = resourceAdapter;
	}
}
