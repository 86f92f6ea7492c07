package codec;

import java.util.function.Supplier;
import java.util.zip.CRC32;

import org.apache.commons.compress.archivers.zip.A_2;
import org.apache.commons.compress.archivers.zip.B_2;
import org.apache.commons.compress.archivers.zip.C_2;
import org.apache.commons.compress.archivers.zip.D_2;
import org.apache.commons.compress.archivers.zip.k_2;
import org.apache.commons.compress.archivers.zip.p_2;
import org.apache.commons.compress.archivers.zip.q_2;
import org.apache.commons.compress.archivers.zip.r_2;
import org.apache.commons.compress.archivers.zip.y_2;
import org.apache.commons.compress.archivers.zip.z_2;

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
				org.apache.commons.compress.archivers.zip.b_2 zipState = new org.apache.commons.compress.archivers.zip.b_2();
				zipState.q = "";
				// Each instance gets its own CRC32, so checksum state is never shared between
				// created objects.
				zipState.s = new CRC32();
				obj = zipState;
			}
			case 3 -> obj = new D_2();
			case 4 -> obj = new y_2();
			case 5 -> obj = new z_2(z_2.r, 0);
			case 6 -> obj = new z_2(z_2.s, 1);
			case 7 -> obj = new z_2(z_2.t, 2);
			case 8 -> obj = new A_2(A_2.r);
			case 9 -> obj = new z_2(z_2.u, 3);
			case 10 -> obj = new p_2();
			case 11 -> obj = new B_2();
			case 12 -> {
				C_2 c2 = new C_2();
				c2.n = 1;
				c2.p = c2.o = C_2.s;
				obj = c2;
			}
			case 13 -> obj = new k_2();
			case 14 -> obj = new r_2();
			// Any kind outside 0 to 14, including negative values, ends up here.
			default -> obj = new q_2();
		}

		return obj;
	}
}
