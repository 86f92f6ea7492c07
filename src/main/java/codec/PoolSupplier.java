/*
 * A raw Supplier that creates a new object on every get call, choosing the type by the kind code
 * fixed at construction. Codes 0 and 1 give byte and char buffers, and the other codes give new
 * ZIP extra-field or marker objects. Nothing is cached, so each call allocates.
 */
package codec;

import java.util.function.Supplier;

import org.apache.commons.compress.archivers.zip.AsiExtraField;
import org.apache.commons.compress.archivers.zip.JarMarker;
import org.apache.commons.compress.archivers.zip.ResourceAlignmentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodeCommentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodePathExtraField;
import org.apache.commons.compress.archivers.zip.X000A_NTFS;
import org.apache.commons.compress.archivers.zip.X0014_X509Certificates;
import org.apache.commons.compress.archivers.zip.X0015_CertificateIdForFile;
import org.apache.commons.compress.archivers.zip.X0016_CertificateIdForCentralDirectory;
import org.apache.commons.compress.archivers.zip.X0017_StrongEncryptionHeader;
import org.apache.commons.compress.archivers.zip.X0019_EncryptionRecipientCertificateList;
import org.apache.commons.compress.archivers.zip.X5455_ExtendedTimestamp;
import org.apache.commons.compress.archivers.zip.X7875_NewUnix;
import org.apache.commons.compress.archivers.zip.Zip64ExtendedInformationExtraField;
import org.apache.commons.io.IOUtils;

public final class PoolSupplier implements Supplier {
	/**
	 * Chooses the branch taken in get. It is final, so one supplier always yields the same type.
	 */
	public final int kind;

	public PoolSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		Object created;

		switch (kind) {
			// Kinds 0 and 1 give zero-filled arrays of IOUtils.DEFAULT_BUFFER_SIZE elements, with
			// a new array on each call.
			case 0 -> created = new byte[IOUtils.DEFAULT_BUFFER_SIZE];
			case 1 -> created = new char[IOUtils.DEFAULT_BUFFER_SIZE];
			case 2 -> {
				// Each instance gets its own CRC32 and an empty link, so checksum state is never
				// shared between created objects.
				created = new AsiExtraField();
			}
			case 3 -> created = new Zip64ExtendedInformationExtraField();
			case 4 -> created = new X000A_NTFS();
			case 5 -> created = new X0014_X509Certificates();
			case 6 -> created = new X0015_CertificateIdForFile();
			case 7 -> created = new X0016_CertificateIdForCentralDirectory();
			case 8 -> created = new X0017_StrongEncryptionHeader();
			case 9 -> created = new X0019_EncryptionRecipientCertificateList();
			case 10 -> created = new ResourceAlignmentExtraField();
			case 11 -> created = new X5455_ExtendedTimestamp();
			case 12 -> {
				// Version 1, with uid and gid 1000.
				created = new X7875_NewUnix();
			}
			case 13 -> created = new JarMarker();
			case 14 -> created = new UnicodePathExtraField();
			// Any code not matched above ends here, including 15, negative codes and codes above
			// 15. An unknown kind therefore never fails; it yields a comment extra field.
			default -> created = new UnicodeCommentExtraField();
		}

		return created;
	}
}
