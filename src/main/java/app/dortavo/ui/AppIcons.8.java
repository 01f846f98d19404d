package app.dortavo.ui;

import K.W_2;
import K.c0_2;
import K.s0_2;
import android.content.SharedPreferences;
import app.audio.DortaVoInfo;
import app.audio.VoiceSettings;
import app.ui.CardComponents;
import app.ui2.ColorPickerContentArgs;
import app.ui2.SliderSection;
import app.ui2.StyleToggleHandler;
import app.ui2.ValueSetter;
import app.ui2.VelocityCurveContent;
import java.io.File;
import java.util.regex.Pattern;

public abstract class AppIcons {

    public static File dortaVoDir;
    public static SharedPreferences preferences;
    public static j0.e_2 cachedIcon;

    public static final void VelocityCurveSection(VoiceSettings settings, K1.c_2 onToggle, K1.c_2 onChange,
            K.p_2 composer, int changed) {
        composer.X(248801771);
        int dirty;
        // When bit 8 of changed is set, settings is compared with i instead of g.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(settings) : composer.i(settings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onToggle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onChange) ? 256 : 128;
        }

        // 146 means all three parameters are unchanged and bit 0 is clear. Only then may the body
        // be skipped.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            j0.e_2 icon = a.a_2.E();
            boolean curveEnabled = settings.curveOn;

            composer.V(-136552143);
            // The toggle handler is rebuilt only when settings, onToggle or onChange changed, or
            // when the slot is still empty.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.i(settings)) ? 0 : 1)
                    | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) != 256 ? 0 : 1);
            Object remembered = composer.L();
            if (invalid != 0 || remembered == K.l_2.a) {
                remembered = new StyleToggleHandler(settings, onToggle, onChange, 2);
                composer.f0(remembered);
            }
            K1.c_2 onCheckedChange = (K1.c_2) remembered;
            composer.q(false);

            toggleSection(
                    "力度曲线",
                    "决定按键轻重如何映射为输出力度。",
                    icon,
                    curveEnabled,
                    onCheckedChange,
                    S.f_2.b(-874282974, new VelocityCurveContent(settings, onToggle, onChange, 2), composer),
                    composer,
                    196662
            );
        }

        s0_2 scope = composer.u();
        if (scope != null) {
            // This receives the caller's original changed value, not dirty.
            scope.d = new SliderSection(settings, onToggle, onChange, changed, 1);
        }
    }

    public static final void DortaVoItem(String name, int value, int min, int max, String unit,
            VoiceSettings settings, K1.c_2 onValueChange, K1.c_2 onReset, K1.e_2 onRemove, K.p_2 composer,
            int changed) {
        composer.X(-1073725630);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(min) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.e(max) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(unit) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.g(settings) : composer.i(settings)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onValueChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.i(onReset) ? 8388608 : 4194304;
        }
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.i(onRemove) ? 67108864 : 33554432) : dirty;

        // Each parameter has a three-bit field. A low pair of 2 means unchanged, so this equals
        // 38347922 only when all nine parameters are unchanged and bit 0 is clear.
        if ((dirtyAll & 0x2492493) == 38347922 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-625504401);
            Object remembered = composer.L();
            W_2 empty = K.l_2.a;
            if (remembered == empty) {
                // The value state is created only while the slot is empty. A later change to value
                // does not reset it.
                remembered = K.d_2.L(value, W_2.i);
                composer.f0(remembered);
            }
            c0_2 valueState = (c0_2) remembered;
            composer.q(false);

            composer.V(-625499880);
            int removeBits = dirtyAll & 0xe000000;
            int settingsBits = dirtyAll & 0x70000;
            // The handler is rebuilt only when onValueChange, onRemove or settings changes.
            // Changes to value, min or max keep the old handler.
            int changeInvalid = ((dirtyAll & 0x380000) == 1048576 ? 1 : 0) | (removeBits == 67108864 ? 1 : 0)
                    | (settingsBits != 131072 && ((dirtyAll & 0x40000) == 0 || !composer.i(settings)) ? 0 : 1);
            Object changeHandler = composer.L();
            if (changeInvalid != 0 || changeHandler == empty) {
                changeHandler = new ValueSetter(onValueChange, onRemove, settings, valueState, 0);
                composer.f0(changeHandler);
            }
            K1.c_2 onSliderChange = (K1.c_2) changeHandler;
            composer.q(false);

            composer.V(-625496947);
            // The reset handler depends on onReset, onRemove and settings. It shares valueState
            // with the change handler.
            int resetInvalid = ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0) | (removeBits == 67108864 ? 1 : 0)
                    | (settingsBits != 131072 && ((dirtyAll & 0x40000) == 0 || !composer.i(settings)) ? 0 : 1);
            Object resetHandler = composer.L();
            if (resetInvalid != 0 || resetHandler == empty) {
                ValueSetter setter = new ValueSetter(onReset, onRemove, settings, valueState, 1);
                composer.f0(setter);
                resetHandler = setter;
            }
            K1.c_2 onSliderReset = (K1.c_2) resetHandler;
            composer.q(false);

            // 0xfffe keeps bits 1 to 15, which are the fields of the first five parameters. These
            // map onto SliderWithLabel's name, value, min, max and unit, with bit 0 cleared.
            CardComponents.SliderWithLabel(name, value, min, max, unit, onSliderChange, onSliderReset, composer,
                    dirtyAll & 0xfffe);
        }

        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ColorPickerContentArgs(name, value, min, max, unit, settings, onValueChange, onReset,
                    onRemove, changed);
        }
    }

    // Float bits in the high 32 bits, the flag in the low bits.
    public static final long pack(float value, boolean flag) {
        // The flag goes in the low 32 bits as 0 or 1 and the float bits in the high 32. For
        // example, pack(1.0f, true) gives 0x3F80000000000001. The shift by 32 discards the sign
        // extension of the int cast, so negative floats pack correctly.
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    public static final void skippableItem(flow.A_2 itemProvider, Object stateHolder, int index, Object key,
            K.p_2 composer, int changed) {
        composer.X(1439843069);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(stateHolder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(index) ? 256 : 128;
        }
        // 1170 marks all four parameters as unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.g(key) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.C()) {
            composer.Q();
        } else {
            ((T.c_2) stateHolder).c(key, S.f_2.b(980966366, new H.c0_2(index, key, itemProvider), composer),
                    composer, 48);
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new S0.d_2(itemProvider, stateHolder, index, key, changed);
        }
    }

    // Binary search for the interval whose start index contains the given index.
    public static final int findIntervalIndex(int index, M.d_2 intervals) {
        // The starts must be sorted in ascending order. The result is the last interval whose
        // start is at or below index. With starts [0, 10, 20], index 15 gives 1, index 25 gives 2
        // and index 5 gives 0. An empty list also gives 0.
        int high = intervals.f - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] content = intervals.d;
            int start = ((v.h_2) content[mid]).a;
            if (start != index) {
                if (start >= index) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                // When the next interval starts after index, mid is the answer and the search
                // stops.
                if (index >= ((v.h_2) content[low]).a) {
                    continue;
                }
            }
            low = mid;
            break;
        }
        return low;
    }

    // Walks the node chain after the given node and returns the first one of the requested kind,
    // stopping at a node of kind 2.
    public static final W.p_2 nextNodeOfKind(u0.j_2 node, int mask) {
        W.p_2 current = ((W.p_2) node).d.i;
        W.p_2 none = null;
        // When the first node's g field lacks the mask, the chain is not walked at all.
        if (current != null && (current.g & mask) != 0) {
            for (; current != null; current = current.i) {
                int kind = current.f;
                // Kind 2 is tested first, so a node that has both bit 2 and the mask bit yields
                // null.
                if ((kind & 2) != 0) {
                    return none;
                }
                if ((kind & mask) != 0) {
                    return current;
                }
            }
            return none;
        }
        return none;
    }

    public static DortaVoInfo importDortaVo(File source, String displayName) {
        File dir = AppIcons.dortaVoDir;
        if (dir == null) {
            throw new IllegalStateException("DortaVoStore not initialized");
        }
        // Every character that is not an ASCII word character, a CJK ideograph in this range or a
        // hyphen becomes an underscore. For example, "My Font.sf2" becomes "My_Font_sf2".
        Pattern pattern = Pattern.compile("[^\\w\\u4e00-\\u9fa5\\-]");
        String baseName = pattern.matcher(displayName).replaceAll("_");
        if (T1.e_2.q0(baseName)) {
            baseName = "dortavo";
        }
        String fileName = baseName.concat(".sf2");
        File target = new File(dir, fileName);
        int suffix = 1;
        // Existing names are never overwritten. When x.sf2 exists, the loop tries x_1.sf2, then
        // x_2.sf2, and so on.
        while (target.exists()) {
            String candidate = baseName + "_" + suffix + ".sf2";
            target = new File(dir, candidate);
            suffix++;
        }
        DortaVoInfo info = null;
        // Any exception from the copy or from building the info returns null instead of
        // propagating.
        try {
            I1.d_2.c0(source, target, false);
            String name = target.getName();
            // The title comes from the chosen file name, so it keeps any numeric suffix.
            String title = T1.e_2.x0(name, ".sf2");
            info = new DortaVoInfo(target, title);
        } catch (Exception e) {
            // A failed copy yields null.
        }
        return info;
    }
}
