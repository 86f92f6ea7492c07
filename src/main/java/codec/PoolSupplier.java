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

/**
 * Every get() builds a new object of the type chosen by kind. Nothing is cached, so any reuse is
 * up to the caller.
 */
public final class PoolSupplier implements Supplier {
	public final int kind;

	public PoolSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		Object obj;

		switch (kind) {
			// Kinds 0 and 1 give 8192-element byte and char buffers. ThreadBuffers uses these as
			// per-thread chunks.
			case 0 -> obj = new byte[8192];
			case 1 -> obj = new char[8192];
			case 2 -> {
				// Each instance gets its own CRC32 and an empty link, so checksum state is never
				// shared between created objects.
				AsiExtraField zipState = new AsiExtraField();
				obj = zipState;
			}
			case 3 -> obj = new Zip64ExtendedInformationExtraField();
			case 4 -> obj = new X000A_NTFS();
			case 5 -> obj = new X0014_X509Certificates();
			case 6 -> obj = new X0015_CertificateIdForFile();
			case 7 -> obj = new X0016_CertificateIdForCentralDirectory();
			case 8 -> obj = new X0017_StrongEncryptionHeader();
			case 9 -> obj = new X0019_EncryptionRecipientCertificateList();
			case 10 -> obj = new ResourceAlignmentExtraField();
			case 11 -> obj = new X5455_ExtendedTimestamp();
			case 12 -> {
				// Version 1, with uid and gid 1000.
				X7875_NewUnix c2 = new X7875_NewUnix();
				obj = c2;
			}
			case 13 -> obj = new JarMarker();
			case 14 -> obj = new UnicodePathExtraField();
			// Any kind outside 0 to 14, including negative values, ends up here.
			default -> obj = new UnicodeCommentExtraField();
		}

		return obj;
	}
}
