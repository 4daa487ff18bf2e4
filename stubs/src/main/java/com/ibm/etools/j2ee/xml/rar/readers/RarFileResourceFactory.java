// Stand-in for the host's connector model: the RAR reader, whose class loader alone is used.
package com.ibm.etools.j2ee.xml.rar.readers;

public class RarFileResourceFactory {
}
