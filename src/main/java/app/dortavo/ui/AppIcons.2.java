package app.dortavo.ui;

import D0.J_2;

import K.R0;
import K.W_2;
import K.c0_2;
import K.n0_2;
import K.s0_2;
import android.content.SharedPreferences;
import d0.V_2;
import d0.v_2;

import j0.A_2;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui2.GradientBackgroundDrawer;
import app.ui2.HintTextContent;
import components.PressGestureHandler;
import components.RestartCallback;
import app.ui2.ThemeColors;
import app.audio.ExtensionFilter;
import app.audio.SortComparator;
import app.audio.DortaVoInfo;

/**
 * Static holders for the sound font directory, preferences and lazily built 24x24 vector icons.
 * The icon field names do not match the icons they hold.
 */
public abstract class AppIcons {
	public static File cacheDir;
	public static SharedPreferences preferences;
	public static j0.e_2 cachedIcon;
	public static j0.e_2 iconTone;
	public static j0.e_2 bodyStyle;
	public static j0.e_2 captionStyle;
	public static j0.e_2 buttonStyle;

	/**
	 * Built on the first call and kept in bodyStyle, so later calls return the same instance. The
	 * path is a closed triangle (7,5), (20,12), (7,19).
	 */
	public static j0.e_2 getPlayIcon() {
		j0.e_2 icon = AppIcons.bodyStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Play", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			ArrayList list = new ArrayList<>(32);
			list.add(new j0.m_2(7.0F, 5.0F));
			list.add(new j0.l_2(20.0F, 12.0F));
			list.add(new j0.l_2(7.0F, 19.0F));
			list.add(j0.i_2.b);
			j0.d_2.a(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.bodyStyle = icon;
		}

		return icon;
	}

	/**
	 * Cached in buttonStyle. The first subpath is closed and centred on (10.8,10.8). A separate
	 * stroke then runs from (15.8,15.8) to (21,21).
	 */
	public static j0.e_2 getSearchIcon() {
		j0.e_2 icon = AppIcons.buttonStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Search", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			ArrayList list = new ArrayList<>(32);
			list.add(new j0.m_2(17.4F, 10.8F));
			list.add(new j0.n_2(17.4F, 17.4F, 10.8F, 17.4F));
			list.add(new j0.n_2(4.2000003F, 17.4F, 4.2000003F, 10.8F));
			list.add(new j0.n_2(4.2000003F, 4.2000003F, 10.8F, 4.2000003F));
			list.add(new j0.n_2(17.4F, 4.2000003F, 17.4F, 10.8F));
			list.add(j0.i_2.b);
			list.add(new j0.m_2(15.8F, 15.8F));
			list.add(new j0.l_2(21.0F, 21.0F));
			j0.d_2.a(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.buttonStyle = icon;
		}

		return icon;
	}

	/**
	 * Cached in captionStyle. The path is a closed 10x10 square from (7,7) to (17,17).
	 */
	public static j0.e_2 getStopIcon() {
		j0.e_2 icon = AppIcons.captionStyle;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Stop", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			ArrayList list = new ArrayList<>(32);
			list.add(new j0.m_2(7.0F, 7.0F));
			list.add(new j0.l_2(17.0F, 7.0F));
			list.add(new j0.l_2(17.0F, 17.0F));
			list.add(new j0.l_2(7.0F, 17.0F));
			list.add(j0.i_2.b);
			j0.d_2.a(builder, list, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.captionStyle = icon;
		}

		return icon;
	}

	/**
	 * Cached in iconTone.
	 */
	public static j0.e_2 getUsersIcon() {
		j0.e_2 icon = AppIcons.iconTone;
		if(icon == null) {
			float width = 24;
			float height = 24;
			j0.d_2 builder = new j0.d_2("Users", width, height, false, 224);
			V_2 brush = iconBrush();
			int defaultType = A_2.a;
			R0 path = new R0(2);
			path.k(8.0F, 11.0F);
			path.b(3.0F, 3.0F, 5.0F, 8.0F, false);
			path.b(3.0F, 3.0F, 2.0F, 11.0F, false);
			path.k(2.0F, 11.0F);
			path.b(3.0F, 3.0F, 5.0F, 14.0F, false);
			path.b(3.0F, 3.0F, 8.0F, 11.0F, false);
			path.k(16.0F, 14.0F);
			path.b(3.0F, 3.0F, 13.0F, 11.0F, false);
			path.b(3.0F, 3.0F, 10.0F, 14.0F, false);
			path.k(10.0F, 14.0F);
			path.b(3.0F, 3.0F, 13.0F, 17.0F, false);
			path.b(3.0F, 3.0F, 16.0F, 14.0F, false);
			path.k(5.0F, 14.0F);
			path.i(3.0F, 21.0F);
			path.k(8.0F, 14.0F);
			path.i(10.0F, 21.0F);
			path.k(13.0F, 17.0F);
			path.i(13.0F, 21.0F);
			path.k(16.0F, 14.0F);
			path.i(21.0F, 21.0F);
			j0.d_2.a(builder, path.d, null, brush, 2.0F, 1, 1, 4.0F);
			icon = builder.b();
			AppIcons.iconTone = icon;
		}

		return icon;
	}

	/**
	 * cacheDir must be assigned before this is called, otherwise an IllegalStateException is
	 * thrown.
	 */
	public static List listSoundFonts() {
		File dir = AppIcons.cacheDir;
		if(dir == null) {
			throw new IllegalStateException("DortaVoStore not initialized");
		}

		File[] files = dir.listFiles(new ExtensionFilter(0));
		List result;
		// File.listFiles returns null when the directory cannot be listed. In that case z1.s_2.d
		// is returned instead of a built list.
		if(files != null) {
			Iterable sorted = z1.j_2.j0(files, new SortComparator(0));
			int size = z1.m_2.q0(sorted);
			ArrayList infos = new ArrayList<>(size);
			result = infos;
			for(File file : (Iterable<File>) sorted) {
				String name = file.getName();
				String title = T1.e_2.x0(name, ".sf2");
				infos.add(new DortaVoInfo(file, title));
			}
		}
		else {
			result = z1.s_2.d;
		}

		return result;
	}

	public static List singletonList2(Object element) {
		List list = Collections.singletonList(element);
		return list;
	}

	// Least-squares polynomial fit (degree at most 2) using a QR decomposition built by Gram-Schmidt.
	public static final void fitPolynomial(float[] xValues, float[] yValues, int n, float[] coA) {
		// With n == 0 the call goes to SettingsHelper.throwIllegalArgument and nothing is fitted.
		if(n == 0) {
			SettingsHelper.throwIllegalArgument("At least one point must be provided");
		}
		else {
			int degree = 2;
			// The degree is capped at n - 1, so one point gives a constant and two points give a
			// line. Three or more points give a quadratic fit.
			if(2 >= n) {
				degree = n - 1;
			}

			int size = degree + 1;
			float[][] powers = new float[size][];
			for(int row = 0; row < size; ++row) {
				powers[row] = new float[n];
			}

			for(int point = 0; point < n; ++point) {
				powers[0][point] = 1f;
				for(int row = 1; row < size; ++row) {
					// Row k holds x^k for every point. For example, x = 3 gives the column 1, 3,
					// 9.
					powers[row][point] = powers[row - 1][point] * xValues[point];
				}
			}

			float[][] q = new float[size][];
			for(int row = 0; row < size; ++row) {
				q[row] = new float[n];
			}

			float[][] r = new float[size][];
			for(int row = 0; row < size; ++row) {
				r[row] = new float[size];
			}

			for(int row = 0; row < size; ++row) {
				float[] qRow = q[row];
				System.arraycopy(powers[row], 0, qRow, 0, n);
				for(int previous = 0; previous < row; ++previous) {
					float[] qPrevious = q[previous];
					float projection = dot(qRow, qPrevious);
					for(int point = 0; point < n; ++point) {
						qRow[point] -= qPrevious[point] * projection;
					}
				}

				float norm = (float)Math.sqrt(dot(qRow, qRow));
				// When x values repeat, the columns become dependent and qRow collapses toward
				// zero. The floor keeps 1 / norm finite.
				if(norm < 1E-06f) {
					norm = 1E-06f;
				}

				float inverseNorm = 1f / norm;
				for(int point = 0; point < n; ++point) {
					qRow[point] *= inverseNorm;
				}

				float[] rRow = r[row];
				for(int column = 0; column < size; ++column) {
					// R is upper triangular, so entries left of the diagonal are stored as 0.
					rRow[column] = column < row ? 0f : dot(qRow, powers[column]);
				}
			}

			// Back substitution on the upper triangular R.
			for(int row = degree; -1 < row; --row) {
				float value = dot(q[row], yValues);
				float[] rRow = r[row];
				int next = row + 1;
				if(next <= degree) {
					int column = degree;
					while(true) {
						value -= rRow[column] * coA[column];
						if(column == next) {
							break;
						}

						--column;
					}
				}

				coA[row] = value / rRow[row];
			}
		}
	}

	public static final void passwordField(String value, K1.c_2 onValueChange, K.p_2 composer, int changed) {
		composer.X(54778681);
		int dirty;
		if((changed & 6) == 0) {
			dirty = (composer.g(value) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}

		// The fixed string occupies the second parameter slot, bits 0x30.
		if((changed & 0x30) == 0) {
			dirty |= composer.g("\u539f\u5bc6\u7801") ? 32 : 16;
		}

		if((changed & 0x180) == 0) {
			dirty |= composer.i(onValueChange) ? 256 : 128;
		}

		// 0x93 covers bit 0 plus the low bit of each three-bit parameter slot. The result 146 (2 |
		// 16 | 128) means all three slots read "unchanged" and bit 0 is clear, so the body may be
		// skipped.
		if((dirty & 0x93) == 146 && composer.C()) {
			composer.Q();
		}
		else {
			W.n_2 modifierCompanion = W.n_2.a;
			W.q_2 sizedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0F), 36);
			long borderColor = ThemeColors.borderColor();
			float cornerRadius = 8;
			W.q_2 boxModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(border(sizedModifier, 1, borderColor,
					y.e_2.a(cornerRadius)), d0.q_2.d(4279704097L), y.e_2.a(cornerRadius)), 10, 0.0F, 2);
			s0.D_2 measurePolicy = t.m_2.e(W.b_2.g, false);
			int compositeKeyHash = composer.P;
			n0_2 localMap = composer.n();
			W.q_2 materialized = W.a_2.d(composer, boxModifier);
			u0.f_2 nodeFactory = u0.g_2.b;
			composer.Z();
			if(composer.O) {
				composer.m(nodeFactory);
			}
			else {
				composer.i0();
			}

			K.d_2.T(composer, u0.g_2.f, measurePolicy);
			K.d_2.T(composer, u0.g_2.e, localMap);
			u0.e_2 setKeyHash = u0.g_2.g;
			if(composer.O || !L1.i_2.a(composer.L(), compositeKeyHash)) {
				C.j_2.D(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
			}

			K.d_2.T(composer, u0.g_2.d, materialized);
			J_2 textStyle = new J_2(ThemeColors.textColor(), l2.d_2.E(13), null, null, 0L, null, 0, 0L, 16777212);
			V_2 cursorBrush = new V_2(ThemeColors.accentColor());
			z.h_2.a(value, onValueChange, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 1.0F), false, false, textStyle, null, null, true, 0,
					0, null, null, null, cursorBrush, S.f_2.b(70920700, new HintTextContent(value, 0), composer), composer,
					dirty & 0xe | 0x6000180 | dirty >> 3 & 0x70, 196608, 16088);
			composer.q(true);
		}

		// The restart callback is registered even when the body was skipped. It replays with the
		// same value, onValueChange and changed.
		s0_2 scope = composer.u();
		if(scope != null) {
			scope.d = new RestartCallback(changed, 0, value, onValueChange);
		}
	}

	public static final W.q_2 pressGlow(W.q_2 modifier, long overlayColor, K.p_2 composer, int defaultMask) {
		composer.V(1350602720);
		// Bit 1 of defaultMask means overlayColor was not supplied. It then defaults to white in
		// the dark theme and to the accent color otherwise.
		if((defaultMask & 1) != 0) {
			if(ThemeColors.darkTheme) {
				overlayColor = d0.q_2.d(0xFFFFFFFFL);
			}
			else {
				overlayColor = ThemeColors.accentColor();
			}
		}

		composer.V(-1119991508);
		Object pressedValue = composer.L();
		W_2 empty = K.l_2.a;
		if(pressedValue == empty) {
			// The pressed state is remembered once with the initial value false. The gesture
			// handler and the drawer share this same state.
			pressedValue = K.d_2.L(Boolean.FALSE, W_2.i);
			composer.f0(pressedValue);
		}

		c0_2 pressed = (c0_2)pressedValue;
		composer.q(false);
		v_2 colorKey = new v_2(overlayColor);
		composer.V(-1119987884);
		Object gestureValue = composer.L();
		if(gestureValue == empty) {
			gestureValue = new PressGestureHandler(pressed, null);
			composer.f0(gestureValue);
		}

		K1.e_2 gestureBlock = (K1.e_2)gestureValue;
		composer.q(false);
		W.q_2 inputModifier = o0.y_2.a(modifier, colorKey, gestureBlock);
		composer.V(-1119976314);
		boolean colorChanged = composer.f(overlayColor);
		Object drawValue = composer.L();
		// The drawer is rebuilt whenever overlayColor changes, so the gradient never keeps a stale
		// color.
		if(colorChanged || drawValue == empty) {
			drawValue = new GradientBackgroundDrawer(overlayColor, pressed);
			composer.f0(drawValue);
		}

		K1.c_2 drawBlock = (K1.c_2)drawValue;
		composer.q(false);
		W.q_2 result = androidx.compose.ui.draw.a_2.a(inputModifier, drawBlock);
		composer.q(false);
		return result;
	}
}
