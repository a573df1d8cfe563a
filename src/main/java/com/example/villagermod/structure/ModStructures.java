/*
 * Builds seven fixed village buildings block by block in a world object `l`, each anchored at a
 * door position `pos`. Every public builder reads three coordinates from `pos` and then follows
 * the same steps. It first empties a box with `fill` and `AIR`, lays a floor one level below the
 * origin, raises four one-thick walls and puts on a roof. It then opens the doorway at the origin
 * with `placeDoor` and finishes with single-position `set` calls for the facade, lights and
 * furnishings. The front wall always lies in the plane `oz` and the building extends toward
 * smaller `oz`, with every door facing `field_11043`. Later writes replace earlier ones at the
 * same position, so the order of calls inside a builder decides the final result. The only state
 * shared between builders is the `AIR` constant.
 */
package com.example.villagermod.structure;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2742;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/**
 * Programmatic structure builders for the custom village buildings.
 *
 * Each builder clears its site and places the structure with the door at the
 * given origin, by reference to a fixed local coordinate frame.
 */
public class ModStructures {

    /**
     * Used by every builder to empty the site and the doorway. It is evaluated once, when the
     * class is initialised.
     */
    private static final class_2680 AIR = class_2246.field_10124.method_9564();

    /**
     * Writes `s` to every position of the box whose corners are `(x1,y1,z1)` and `(x2,y2,z2)`.
     * Both bounds are inclusive, `x` is the outermost loop and `z` the innermost. On any axis
     * where the first bound exceeds the second, that loop never runs and nothing is written.
     * Worked count: the barracks clear from `ox-4..ox+4`, `oy..oy+6`, `oz-6..oz+1` makes 9 × 7 × 8
     * = 504 writes. A new `class_2338` is built for each position.
     */
    private static void fill(class_3218 l, int x1, int y1, int z1, int x2, int y2, int z2, class_2680 s) {
        for (int x = x1; x <= x2; x++)
        for (int y = y1; y <= y2; y++)
        for (int z = z1; z <= z2; z++)
            l.method_8652(new class_2338(x, y, z), s, 3);
    }

    /**
     * Single-position form of `fill`, passing the same flag value 3. The builders use it to
     * overwrite details on top of what their fills laid down.
     */
    private static void set(class_3218 l, int x, int y, int z, class_2680 s) {
        l.method_8652(new class_2338(x, y, z), s, 3);
    }

    /**
     * Writes two stacked states from the same `door` block: the lower one at `y` and the upper one
     * at `y+1`. Both get the given `face`, `field_12588` for `field_10941` and `false` for
     * `field_10945`. They differ only in `field_10946`, which is `field_12607` below and
     * `field_12609` above. Callers pass the lower position.
     */
    private static void placeDoor(class_3218 l, int x, int y, int z, class_2350 face, class_2248 door) {
        l.method_8652(new class_2338(x, y, z),
            door.method_9564()
                .method_11657(class_2323.field_10938, face)
                .method_11657(class_2323.field_10946, class_2756.field_12607)
                .method_11657(class_2323.field_10941, class_2750.field_12588)
                .method_11657(class_2323.field_10945, false), 3);
        l.method_8652(new class_2338(x, y + 1, z),
            door.method_9564()
                .method_11657(class_2323.field_10938, face)
                .method_11657(class_2323.field_10946, class_2756.field_12609)
                .method_11657(class_2323.field_10941, class_2750.field_12588)
                .method_11657(class_2323.field_10945, false), 3);
    }

    /**
     * Builds the default state of `field_10099` with `field_12481` set to `facing`. Each builder
     * passes `field_11034` for torches on the `ox`-minus side and `field_11039` for those on the
     * `ox`-plus side.
     */
    private static class_2680 wallTorch(class_2350 facing) {
        return class_2246.field_10099.method_9564().method_11657(class_2741.field_12481, facing);
    }

    /**
     * Builds `field_16541` with `field_16561` set to `hanging`. Every call in this class passes
     * `true` and places the result at `oy+5`, the top wall level, directly under a roof layer at
     * `oy+6`.
     */
    private static class_2680 lantern(boolean hanging) {
        return class_2246.field_16541.method_9564().method_11657(class_2741.field_16561, hanging);
    }

    // ══════════════════════════════════════════════════════════
    //  GUARD BARRACKS
    // ══════════════════════════════════════════════════════════
    public static void buildGuardBarracks(class_3218 l, class_2338 pos) {
        // Footprint is `ox-4..ox+4` by `oz-6..oz`, with walls five high from `oy` to `oy+4`.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // The cleared box reaches `oz+1`, one past the front wall, so the spot in front of the
        // door starts empty. It also reaches `oy+6`, one above the roof layer at `oy+5`.
        fill(l, ox-4, oy, oz-6, ox+4, oy+6, oz+1, AIR);
        // The floor covers only the footprint, from `oz-6` to `oz`; the position below `oz+1` is
        // left as it was.
        fill(l, ox-4, oy-1, oz-6, ox+4, oy-1, oz, class_2246.field_10445.method_9564());

        // `sb` serves for all four walls and for the rim blocks at roof height.
        class_2680 sb  = class_2246.field_10056.method_9564();
        // The front, back and side fills share their end columns, so each corner column is written
        // twice with the same state.
        fill(l, ox-4, oy,   oz,   ox+4, oy+4, oz,   sb);
        fill(l, ox-4, oy,   oz-6, ox+4, oy+4, oz-6, sb);
        fill(l, ox-4, oy,   oz-6, ox-4, oy+4, oz,   sb);
        fill(l, ox+4, oy,   oz-6, ox+4, oy+4, oz,   sb);

        // Inset roof covering only the interior, `ox-3..ox+3` by `oz-5..oz-1`. The rim ring around
        // it at `oy+5` is filled only where the two loops below place `sb`.
        fill(l, ox-3, oy+5, oz-5, ox+3, oy+5, oz-1, class_2246.field_10131.method_9564());
        // Steps by 2 from `ox-4`, giving `ox-4`, `ox-2`, `ox`, `ox+2` and `ox+4` on both the front
        // row (`oz`) and the back row (`oz-6`), including all four corners.
        for (int bx = ox-4; bx <= ox+4; bx += 2) {
            set(l, bx, oy+5, oz,   sb);
            set(l, bx, oy+5, oz-6, sb);
        }
        // Places `sb` at `oz-1`, `oz-3` and `oz-5` on both side rows. Rim positions that neither
        // loop touches, such as `ox-3` on the front row or `oz-2` on a side, stay empty from the
        // clear.
        for (int bz = oz-1; bz >= oz-5; bz -= 2) {
            set(l, ox-4, oy+5, bz, sb);
            set(l, ox+4, oy+5, bz, sb);
        }

        set(l, ox, oy, oz, AIR);
        set(l, ox, oy+1, oz, AIR);
        // The door block is `field_9973`. The writes that follow put `field_10158` at `oz+1` and
        // `oz-1` level with the door, rewrite the `ox±1` columns up to `oy+2` with the `sb` they
        // already hold, and place `field_10351` under `field_10285` at `ox±2`. The `field_10069`
        // pair near the end puts `field_12557` at `oz-4` and `field_12560` at `oz-5`, both facing
        // `field_11043`.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_9973);
        set(l, ox, oy, oz+1, class_2246.field_10158.method_9564());
        set(l, ox, oy, oz-1, class_2246.field_10158.method_9564());

        set(l, ox-2, oy+1, oz, class_2246.field_10351.method_9564());
        set(l, ox-2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-1, oy,   oz, class_2246.field_10056.method_9564());
        set(l, ox-1, oy+1, oz, class_2246.field_10056.method_9564());
        set(l, ox-1, oy+2, oz, class_2246.field_10056.method_9564());
        set(l, ox+1, oy,   oz, class_2246.field_10056.method_9564());
        set(l, ox+1, oy+1, oz, class_2246.field_10056.method_9564());
        set(l, ox+1, oy+2, oz, class_2246.field_10056.method_9564());
        set(l, ox+2, oy+1, oz, class_2246.field_10351.method_9564());
        set(l, ox+2, oy+2, oz, class_2246.field_10285.method_9564());

        set(l, ox-3, oy+2, oz-1, wallTorch(class_2350.field_11034));
        set(l, ox+3, oy+2, oz-1, wallTorch(class_2350.field_11039));
        set(l, ox-3, oy+2, oz-5, wallTorch(class_2350.field_11034));
        set(l, ox+3, oy+2, oz-5, wallTorch(class_2350.field_11039));

        set(l, ox+3, oy, oz-5, class_2246.field_10034.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox-3, oy, oz-5, class_2246.field_9980.method_9564());
        set(l, ox-3, oy, oz-2, class_2246.field_16328.method_9564());
        set(l, ox, oy, oz-4, class_2246.field_10069.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12557));
        set(l, ox, oy, oz-5, class_2246.field_10069.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12560));
    }

    // ══════════════════════════════════════════════════════════
    //  BOUNTY LODGE
    // ══════════════════════════════════════════════════════════
    public static void buildBountyLodge(class_3218 l, class_2338 pos) {
        // Same frame as the barracks but narrower and shallower: `ox-3..ox+3` by `oz-5..oz`, with
        // walls from `oy` to `oy+4`.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // Clears 7 × 7 × 7 = 343 positions, from `oy` to `oy+6` and from `oz-5` to `oz+1`.
        fill(l, ox-3, oy, oz-5, ox+3, oy+6, oz+1, AIR);
        // The floor state `field_10075` is the same one held by `plank` below.
        fill(l, ox-3, oy-1, oz-5, ox+3, oy-1, oz, class_2246.field_10075.method_9564());

        // `field_10500`, used later for the roof and for the bottom of each opening, is neither of
        // these two wall states.
        class_2680 plank = class_2246.field_10075.method_9564();
        class_2680 log   = class_2246.field_10010.method_9564();
        // The plank walls are written first; the corner loop below then overwrites their ends.
        fill(l, ox-3, oy,   oz,   ox+3, oy+4, oz,   plank);
        fill(l, ox-3, oy,   oz-5, ox+3, oy+4, oz-5, plank);
        fill(l, ox-3, oy,   oz-5, ox-3, oy+4, oz,   plank);
        fill(l, ox+3, oy,   oz-5, ox+3, oy+4, oz,   plank);
        // Must run after the plank fills. With `dy` from 0 to 4, each of the four corner columns
        // ends as `log` from `oy` to `oy+4`. Run before the fills, the corners would come out as
        // plank.
        for (int dy = 0; dy <= 4; dy++) {
            set(l, ox-3, oy+dy, oz,   log); set(l, ox+3, oy+dy, oz,   log);
            set(l, ox-3, oy+dy, oz-5, log); set(l, ox+3, oy+dy, oz-5, log);
        }
        // Unlike the barracks' inset roof, this layer covers the whole footprint at `oy+5`,
        // including the wall tops.
        fill(l, ox-3, oy+5, oz-5, ox+3, oy+5, oz, class_2246.field_10500.method_9564());

        set(l, ox, oy, oz, AIR); set(l, ox, oy+1, oz, AIR);
        // The door block is `field_10403`. The writes that follow put `log` columns at `ox±1` up
        // to `oy+2` and `field_10500` under `field_10285` at `ox±2` on the front. They also put a
        // three-high `field_10500`/`field_10285`/`field_10285` column at `oz-2` in each side wall.
        // The `field_10410` pair sits at `ox`, with `field_12557` at `oz-3` and `field_12560` at
        // `oz-4`, directly behind the `field_17350` at `oz-2`.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_10403);

        set(l, ox,   oy, oz+1, class_2246.field_10484.method_9564());
        set(l, ox,   oy, oz-1, class_2246.field_10484.method_9564());

        set(l, ox-2, oy+1, oz, class_2246.field_10500.method_9564());
        set(l, ox-2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-1, oy,   oz, class_2246.field_10010.method_9564());
        set(l, ox-1, oy+1, oz, class_2246.field_10010.method_9564());
        set(l, ox-1, oy+2, oz, class_2246.field_10010.method_9564());
        set(l, ox+1, oy,   oz, class_2246.field_10010.method_9564());
        set(l, ox+1, oy+1, oz, class_2246.field_10010.method_9564());
        set(l, ox+1, oy+2, oz, class_2246.field_10010.method_9564());
        set(l, ox+2, oy+1, oz, class_2246.field_10500.method_9564());
        set(l, ox+2, oy+2, oz, class_2246.field_10285.method_9564());

        set(l, ox-3, oy+1, oz-2, class_2246.field_10500.method_9564());
        set(l, ox-3, oy+2, oz-2, class_2246.field_10285.method_9564());
        set(l, ox-3, oy+3, oz-2, class_2246.field_10285.method_9564());
        set(l, ox+3, oy+1, oz-2, class_2246.field_10500.method_9564());
        set(l, ox+3, oy+2, oz-2, class_2246.field_10285.method_9564());
        set(l, ox+3, oy+3, oz-2, class_2246.field_10285.method_9564());

        set(l, ox-2, oy+2, oz-1, wallTorch(class_2350.field_11034));
        set(l, ox+2, oy+2, oz-1, wallTorch(class_2350.field_11039));
        set(l, ox-2, oy+2, oz-4, wallTorch(class_2350.field_11034));
        set(l, ox+2, oy+2, oz-4, wallTorch(class_2350.field_11039));

        set(l, ox,  oy, oz-2, class_2246.field_17350.method_9564().method_11657(class_2741.field_12548, true));
        set(l, ox+2, oy, oz-4, class_2246.field_10034.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox-2, oy, oz-4, class_2246.field_10535.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox, oy, oz-3, class_2246.field_10410.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12557));
        set(l, ox, oy, oz-4, class_2246.field_10410.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12560));
    }

    // ══════════════════════════════════════════════════════════
    //  BANK
    // ══════════════════════════════════════════════════════════
    public static void buildBank(class_3218 l, class_2338 pos) {
        // Same footprint as the barracks (`ox±4`, back wall at `oz-6`), but the walls are six
        // high, from `oy` to `oy+5`, under a roof at `oy+6`.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // Clears 9 × 8 × 8 = 576 positions.
        fill(l, ox-4, oy, oz-6, ox+4, oy+7, oz+1, AIR);
        // The floor uses `field_10056`, the same state as `sb`.
        fill(l, ox-4, oy-1, oz-6, ox+4, oy-1, oz, class_2246.field_10056.method_9564());

        // `csb` appears only in the band at `oy+2` written by the two loops below.
        class_2680 sb  = class_2246.field_10056.method_9564();
        class_2680 csb = class_2246.field_10552.method_9564();
        // Walls written before the band, so the band loops overwrite single blocks in them.
        fill(l, ox-4, oy,   oz,   ox+4, oy+5, oz,   sb);
        fill(l, ox-4, oy,   oz-6, ox+4, oy+5, oz-6, sb);
        fill(l, ox-4, oy,   oz-6, ox-4, oy+5, oz,   sb);
        fill(l, ox+4, oy,   oz-6, ox+4, oy+5, oz,   sb);
        // Turns every second front and back wall block at `oy+2` (`ox-4`, `ox-2`, `ox`, `ox+2`,
        // `ox+4`) into `csb`. The facade writes after the door later put `sb` back at `ox-2` and
        // `ox+2` on the front row. That leaves `csb` there only at `ox-4`, `ox` (just above the
        // doorway top at `oy+1`) and `ox+4`.
        for (int bx = ox-4; bx <= ox+4; bx += 2) {
            set(l, bx, oy+2, oz,   csb);
            set(l, bx, oy+2, oz-6, csb);
        }
        // Puts `csb` at `oz-1`, `oz-3` and `oz-5` on both side walls. The `oz-3` ones are later
        // replaced by `field_10285` from the side openings, so each side keeps `csb` at `oz-1` and
        // `oz-5` only.
        for (int bz = oz-1; bz >= oz-5; bz -= 2) {
            set(l, ox-4, oy+2, bz, csb);
            set(l, ox+4, oy+2, bz, csb);
        }

        // The roof covers the full footprint, one level above the wall tops.
        fill(l, ox-4, oy+6, oz-6, ox+4, oy+6, oz, class_2246.field_10131.method_9564());
        fill(l, ox-4, oy+5, oz-6, ox+4, oy+5, oz-6, sb);
        fill(l, ox-4, oy+5, oz,   ox+4, oy+5, oz,   sb);

        set(l, ox, oy, oz, AIR); set(l, ox, oy+1, oz, AIR);
        // The door block is `field_9973`. The writes after it make the `ox±2` columns `sb` from
        // `oy` to `oy+3`. At `ox±3` they set `field_10131` at `oy+1` with `field_10285` at `oy+2`
        // and `oy+3`, and the same three-high pattern goes into each side wall at `oz-3`.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_9973);
        set(l, ox, oy, oz+1, class_2246.field_10158.method_9564());
        set(l, ox, oy, oz-1, class_2246.field_10158.method_9564());

        set(l, ox-3, oy+1, oz, class_2246.field_10131.method_9564());
        set(l, ox-3, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-3, oy+3, oz, class_2246.field_10285.method_9564());
        set(l, ox-2, oy,   oz, class_2246.field_10056.method_9564());
        set(l, ox-2, oy+1, oz, class_2246.field_10056.method_9564());
        set(l, ox-2, oy+2, oz, class_2246.field_10056.method_9564());
        set(l, ox-2, oy+3, oz, class_2246.field_10056.method_9564());
        set(l, ox+2, oy,   oz, class_2246.field_10056.method_9564());
        set(l, ox+2, oy+1, oz, class_2246.field_10056.method_9564());
        set(l, ox+2, oy+2, oz, class_2246.field_10056.method_9564());
        set(l, ox+2, oy+3, oz, class_2246.field_10056.method_9564());
        set(l, ox+3, oy+1, oz, class_2246.field_10131.method_9564());
        set(l, ox+3, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox+3, oy+3, oz, class_2246.field_10285.method_9564());

        set(l, ox-4, oy+1, oz-3, class_2246.field_10131.method_9564());
        set(l, ox-4, oy+2, oz-3, class_2246.field_10285.method_9564());
        set(l, ox-4, oy+3, oz-3, class_2246.field_10285.method_9564());
        set(l, ox+4, oy+1, oz-3, class_2246.field_10131.method_9564());
        set(l, ox+4, oy+2, oz-3, class_2246.field_10285.method_9564());
        set(l, ox+4, oy+3, oz-3, class_2246.field_10285.method_9564());

        set(l, ox-2, oy+5, oz-2, lantern(true));
        set(l, ox+2, oy+5, oz-2, lantern(true));
        set(l, ox-2, oy+5, oz-5, lantern(true));
        set(l, ox+2, oy+5, oz-5, lantern(true));

        // Five-high columns of `field_10205`, from `oy` to `oy+4`, at `ox-3` and `ox+3` just
        // inside the front wall. They stop one below the wall top at `oy+5`.
        for (int dy = 0; dy <= 4; dy++) {
            set(l, ox-3, oy+dy, oz-1, class_2246.field_10205.method_9564());
            set(l, ox+3, oy+dy, oz-1, class_2246.field_10205.method_9564());
        }

        // A one-high row of `field_10131` at `oy+1`, running `ox-2..ox+2` at `oz-2`. The
        // `field_16330` written next at `(ox, oy+2, oz-2)` sits on its middle. The three
        // `field_10034` at `oz-5` and the `field_10561` pair at `ox+3` (`field_12557` at `oz-4`,
        // `field_12560` at `oz-5`) line the back.
        fill(l, ox-2, oy+1, oz-2, ox+2, oy+1, oz-2, class_2246.field_10131.method_9564());
        set(l, ox-2, oy, oz-5, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox,   oy, oz-5, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox+2, oy, oz-5, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox, oy+2, oz-2, class_2246.field_16330.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox+3, oy, oz-4, class_2246.field_10561.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12557));
        set(l, ox+3, oy, oz-5, class_2246.field_10561.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12560));
    }

    // ══════════════════════════════════════════════════════════
    //  INN
    // ══════════════════════════════════════════════════════════
    public static void buildInn(class_3218 l, class_2338 pos) {
        // Largest frame: `ox-5..ox+5` by `oz-7..oz`, with walls from `oy` to `oy+5` and the roof
        // at `oy+6`.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // Clears 11 × 8 × 9 = 792 positions.
        fill(l, ox-5, oy, oz-7, ox+5, oy+7, oz+1, AIR);
        // The floor state `field_10161` is the same as `plank`.
        fill(l, ox-5, oy-1, oz-7, ox+5, oy-1, oz, class_2246.field_10161.method_9564());

        class_2680 plank = class_2246.field_10161.method_9564();
        class_2680 log   = class_2246.field_10037.method_9564();
        // Plank walls come first so the corner loop below can replace their ends.
        fill(l, ox-5, oy,   oz,   ox+5, oy+5, oz,   plank);
        fill(l, ox-5, oy,   oz-7, ox+5, oy+5, oz-7, plank);
        fill(l, ox-5, oy,   oz-7, ox-5, oy+5, oz,   plank);
        fill(l, ox+5, oy,   oz-7, ox+5, oy+5, oz,   plank);

        // With `dy` from 0 to 5, each corner column becomes `log` over the full wall height. It
        // has to follow the plank fills to take effect.
        for (int dy = 0; dy <= 5; dy++) {
            set(l, ox-5, oy+dy, oz,   log); set(l, ox+5, oy+dy, oz,   log);
            set(l, ox-5, oy+dy, oz-7, log); set(l, ox+5, oy+dy, oz-7, log);
        }
        // Full-footprint roof of `field_10071`, one above the wall tops.
        fill(l, ox-5, oy+6, oz-7, ox+5, oy+6, oz, class_2246.field_10071.method_9564());

        set(l, ox, oy, oz, AIR); set(l, ox, oy+1, oz, AIR);
        // The door block is `field_10149`. The front writes after it restate `plank` at `ox±1` and
        // add `field_10285` at `ox±2` on `oy+2` only.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_10149);
        set(l, ox, oy, oz+1, class_2246.field_10484.method_9564());
        set(l, ox, oy, oz-1, class_2246.field_10484.method_9564());

        set(l, ox-2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-1, oy,   oz, plank);
        set(l, ox-1, oy+1, oz, plank);
        set(l, ox-1, oy+2, oz, plank);
        set(l, ox+1, oy,   oz, plank);
        set(l, ox+1, oy+1, oz, plank);
        set(l, ox+1, oy+2, oz, plank);
        set(l, ox+2, oy+2, oz, class_2246.field_10285.method_9564());

        set(l, ox-3, oy+5, oz-2, lantern(true));
        set(l, ox+3, oy+5, oz-2, lantern(true));
        set(l, ox-3, oy+5, oz-5, lantern(true));
        set(l, ox+3, oy+5, oz-5, lantern(true));

        // The row spans five positions, `ox-2..ox+2`, at `oy+1` one step inside the front wall.
        // After the next write empties `ox`, four remain: `ox-2`, `ox-1`, `ox+1` and `ox+2`.
        fill(l, ox-2, oy+1, oz-1, ox+2, oy+1, oz-1, class_2246.field_10119.method_9564());
        // A gap in the counter, under the crafting table, so the door leads in.
        set(l, ox, oy+1, oz-1, AIR);
        set(l, ox, oy+2, oz-1, class_2246.field_9980.method_9564());

        set(l, ox, oy, oz-6, class_2246.field_17350.method_9564().method_11657(class_2741.field_12548, true));
        set(l, ox-1, oy, oz-6, class_2246.field_10056.method_9564());
        set(l, ox+1, oy, oz-6, class_2246.field_10056.method_9564());
        set(l, ox, oy+1, oz-7, class_2246.field_10056.method_9564());
        set(l, ox-1, oy+1, oz-7, class_2246.field_10056.method_9564());
        set(l, ox+1, oy+1, oz-7, class_2246.field_10056.method_9564());

        // Each entry is an `x` offset then a `z` offset from the origin. Trace: `{-4,-4}` writes
        // at `ox-4` on `oz-3` and `oz-4`. `{0,-5}` writes at `ox` on `oz-4` and `oz-5`, just in
        // front of the `field_17350` at `oz-6`. `{4,-4}` mirrors the first at `ox+4`.
        for (int[] bed : new int[][]{{-4,-4},{0,-5},{4,-4}}) {
            // `field_12557` goes at `bz+1`, the side nearer the front, and `field_12560` at `bz`;
            // both face `field_11043`.
            int bx = ox + bed[0], bz = oz + bed[1];
            set(l, bx, oy, bz+1, class_2246.field_10120.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12483, class_2742.field_12557));
            set(l, bx, oy, bz, class_2246.field_10120.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12483, class_2742.field_12560));
        }
        set(l, ox-4, oy, oz-2, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034));
        set(l, ox+4, oy, oz-2, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11039));
    }

    // ══════════════════════════════════════════════════════════
    //  LIBRARY
    // ══════════════════════════════════════════════════════════
    public static void buildLibrary(class_3218 l, class_2338 pos) {
        // Same footprint as the bank, with walls from `oy` to `oy+5` and no corner columns of a
        // second state.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // Clears 576 positions, from `oy` to `oy+7` and `oz-6` to `oz+1`.
        fill(l, ox-4, oy, oz-6, ox+4, oy+7, oz+1, AIR);
        class_2680 sb = class_2246.field_10056.method_9564();
        // Unlike most of the other builders, the floor state `field_10360` differs from the wall
        // state.
        fill(l, ox-4, oy-1, oz-6, ox+4, oy-1, oz, class_2246.field_10360.method_9564());
        // Walls six high, from `oy` to `oy+5`, all `sb`.
        fill(l, ox-4, oy,   oz,   ox+4, oy+5, oz,   sb);
        fill(l, ox-4, oy,   oz-6, ox+4, oy+5, oz-6, sb);
        fill(l, ox-4, oy,   oz-6, ox-4, oy+5, oz,   sb);
        fill(l, ox+4, oy,   oz-6, ox+4, oy+5, oz,   sb);
        // Roof over the full footprint at `oy+6`.
        fill(l, ox-4, oy+6, oz-6, ox+4, oy+6, oz, class_2246.field_10131.method_9564());

        set(l, ox, oy, oz, AIR); set(l, ox, oy+1, oz, AIR);
        // The door block is `field_10149`. The front writes after it restate `sb` at `ox±1` up to
        // `oy+3` and put `field_10285` at `ox±2` on `oy+2` and `oy+3`.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_10149);
        set(l, ox, oy, oz+1, class_2246.field_10158.method_9564());
        set(l, ox, oy, oz-1, class_2246.field_10158.method_9564());

        set(l, ox-2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-2, oy+3, oz, class_2246.field_10285.method_9564());
        set(l, ox-1, oy,   oz, sb);
        set(l, ox-1, oy+1, oz, sb);
        set(l, ox-1, oy+2, oz, sb);
        set(l, ox-1, oy+3, oz, sb);
        set(l, ox+1, oy,   oz, sb);
        set(l, ox+1, oy+1, oz, sb);
        set(l, ox+1, oy+2, oz, sb);
        set(l, ox+1, oy+3, oz, sb);
        set(l, ox+2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox+2, oy+3, oz, class_2246.field_10285.method_9564());

        set(l, ox-2, oy+5, oz-2, lantern(true));
        set(l, ox+2, oy+5, oz-2, lantern(true));
        set(l, ox-2, oy+5, oz-5, lantern(true));
        set(l, ox+2, oy+5, oz-5, lantern(true));

        // Three-high columns, from `oy+1` to `oy+3`, one block in from each corner: `ox±3` at
        // `oz-1` and at `oz-5`. The floor-level position under each stays empty.
        fill(l, ox-3, oy+1, oz-1, ox-3, oy+3, oz-1, class_2246.field_10504.method_9564());
        fill(l, ox-3, oy+1, oz-5, ox-3, oy+3, oz-5, class_2246.field_10504.method_9564());
        fill(l, ox+3, oy+1, oz-1, ox+3, oy+3, oz-1, class_2246.field_10504.method_9564());
        fill(l, ox+3, oy+1, oz-5, ox+3, oy+3, oz-5, class_2246.field_10504.method_9564());

        // Bridges the two back columns, so `oz-5` holds a continuous band from `ox-3` to `ox+3`: 7
        // wide × 3 high = 21 positions. The `field_10109` pair at `ox+3` (`field_12557` at `oz-2`,
        // `field_12560` at `oz-3`) then sits at floor level between the `ox+3` columns.
        fill(l, ox-2, oy+1, oz-5, ox+2, oy+3, oz-5, class_2246.field_10504.method_9564());

        set(l, ox, oy, oz-3, class_2246.field_10485.method_9564());
        set(l, ox-2, oy, oz-3, class_2246.field_16330.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034));
        set(l, ox+2, oy, oz-3, class_2246.field_16330.method_9564().method_11657(class_2741.field_12481, class_2350.field_11039));
        set(l, ox+3, oy, oz-2, class_2246.field_10109.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12557));
        set(l, ox+3, oy, oz-3, class_2246.field_10109.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(class_2741.field_12483, class_2742.field_12560));
    }

    // ══════════════════════════════════════════════════════════
    //  GOSSIP HUT
    // ══════════════════════════════════════════════════════════
    public static void buildGossipHut(class_3218 l, class_2338 pos) {
        // Low frame: `ox-3..ox+3` by `oz-5..oz`, with walls from `oy` to `oy+3` and the roof at
        // `oy+4`.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // Clears 7 × 7 × 7 = 343 positions, reaching two levels above the roof.
        fill(l, ox-3, oy, oz-5, ox+3, oy+6, oz+1, AIR);
        // `plank` serves for both the floor and the walls.
        class_2680 plank = class_2246.field_10148.method_9564();
        class_2680 log   = class_2246.field_10511.method_9564();
        // Floor one level below the origin, under the footprint only.
        fill(l, ox-3, oy-1, oz-5, ox+3, oy-1, oz, plank);
        // Walls four high; the corner loop below overwrites their end columns.
        fill(l, ox-3, oy,   oz,   ox+3, oy+3, oz,   plank);
        fill(l, ox-3, oy,   oz-5, ox+3, oy+3, oz-5, plank);
        fill(l, ox-3, oy,   oz-5, ox-3, oy+3, oz,   plank);
        fill(l, ox+3, oy,   oz-5, ox+3, oy+3, oz,   plank);
        // With `dy` from 0 to 3, this matches the lower wall height. Running it after the plank
        // fills is what leaves the corners as `log`.
        for (int dy = 0; dy <= 3; dy++) {
            set(l, ox-3, oy+dy, oz,   log); set(l, ox+3, oy+dy, oz,   log);
            set(l, ox-3, oy+dy, oz-5, log); set(l, ox+3, oy+dy, oz-5, log);
        }
        // The `field_10257` roof covers the whole footprint, wall tops included.
        fill(l, ox-3, oy+4, oz-5, ox+3, oy+4, oz, class_2246.field_10257.method_9564());

        set(l, ox, oy, oz, AIR); set(l, ox, oy+1, oz, AIR);
        // The door block is `field_10352`. The front writes after it replace plank with `log` at
        // `ox±1` up to `oy+2` and put `field_10285` at `ox±2` on `oy+2`. Inside, the `field_10356`
        // pair at `ox-2` (`field_12557` at `oz-2`, `field_12560` at `oz-3`) lies next to the
        // `field_16328` at `oz-4`.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_10352);
        set(l, ox, oy, oz+1, class_2246.field_10484.method_9564());
        set(l, ox, oy, oz-1, class_2246.field_10484.method_9564());

        set(l, ox-2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-1, oy,   oz, log); set(l, ox-1, oy+1, oz, log); set(l, ox-1, oy+2, oz, log);
        set(l, ox+1, oy,   oz, log); set(l, ox+1, oy+1, oz, log); set(l, ox+1, oy+2, oz, log);
        set(l, ox+2, oy+2, oz, class_2246.field_10285.method_9564());

        set(l, ox-2, oy+2, oz-1, wallTorch(class_2350.field_11034));
        set(l, ox+2, oy+2, oz-1, wallTorch(class_2350.field_11039));
        set(l, ox-2, oy+2, oz-4, wallTorch(class_2350.field_11034));
        set(l, ox+2, oy+2, oz-4, wallTorch(class_2350.field_11039));

        set(l, ox,   oy, oz-2, class_2246.field_16330.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox-2, oy, oz-4, class_2246.field_16328.method_9564());
        set(l, ox+2, oy, oz-4, class_2246.field_16328.method_9564());
        set(l, ox,   oy, oz-4, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11035));
        set(l, ox-2, oy, oz-2, class_2246.field_10356.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12483, class_2742.field_12557));
        set(l, ox-2, oy, oz-3, class_2246.field_10356.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12483, class_2742.field_12560));
    }

    // ══════════════════════════════════════════════════════════
    //  GRAVE SHACK
    // ══════════════════════════════════════════════════════════
    public static void buildGraveShack(class_3218 l, class_2338 pos) {
        // Frame: `ox-3..ox+3` by `oz-6..oz`, with walls from `oy` to `oy+4` and the roof at
        // `oy+5`.
        int ox = pos.method_10263(), oy = pos.method_10264(), oz = pos.method_10260();

        // The clear stops at `oz+1`, so the row written last at `oz+2` lands on whatever is
        // already there.
        fill(l, ox-3, oy, oz-6, ox+3, oy+6, oz+1, AIR);
        // The floor loop after this picks a state from the parity of `x+z`. Java's `%` gives -1
        // for negative odd sums, so every odd sum takes the `field_10255` branch and every even
        // one `field_10114`. For example, -3 gives -1 and `field_10255`, and -4 gives 0 and
        // `field_10114`. The pattern therefore alternates across the 7 × 7 = 49 floor positions,
        // whatever the sign of the coordinates.
        class_2680 mossy = class_2246.field_9989.method_9564();

        // Checkered floor
        for (int x = ox-3; x <= ox+3; x++)
            for (int z = oz-6; z <= oz; z++)
                set(l, x, oy-1, z, (x+z) % 2 == 0 ? class_2246.field_10114.method_9564() : class_2246.field_10255.method_9564());

        // Walls of `mossy` from `oy` to `oy+4`, with no separate corner state.
        fill(l, ox-3, oy,   oz,   ox+3, oy+4, oz,   mossy);
        fill(l, ox-3, oy,   oz-6, ox+3, oy+4, oz-6, mossy);
        fill(l, ox-3, oy,   oz-6, ox-3, oy+4, oz,   mossy);
        fill(l, ox+3, oy,   oz-6, ox+3, oy+4, oz,   mossy);
        // Roof of `field_10351` over the full footprint at `oy+5`.
        fill(l, ox-3, oy+5, oz-6, ox+3, oy+5, oz, class_2246.field_10351.method_9564());

        set(l, ox, oy, oz, AIR); set(l, ox, oy+1, oz, AIR);
        // The door block is `field_10149`. The loop at the end runs `i` over -2, 0 and 2, so
        // `field_10620` at `oy` with `field_10606` above it goes at `ox-2`, `ox` and `ox+2` on
        // `oz+2`. The middle one is directly in front of the `field_10158` at `oz+1`.
        placeDoor(l, ox, oy, oz, class_2350.field_11043, class_2246.field_10149);
        set(l, ox, oy, oz+1, class_2246.field_10158.method_9564());
        set(l, ox, oy, oz-1, class_2246.field_10158.method_9564());

        set(l, ox-2, oy+2, oz, class_2246.field_10285.method_9564());
        set(l, ox-1, oy,   oz, mossy);
        set(l, ox-1, oy+1, oz, mossy);
        set(l, ox-1, oy+2, oz, mossy);
        set(l, ox+1, oy,   oz, mossy);
        set(l, ox+1, oy+1, oz, mossy);
        set(l, ox+1, oy+2, oz, mossy);
        set(l, ox+2, oy+2, oz, class_2246.field_10285.method_9564());

        set(l, ox-2, oy+2, oz-1, wallTorch(class_2350.field_11034));
        set(l, ox+2, oy+2, oz-1, wallTorch(class_2350.field_11039));
        set(l, ox-2, oy+2, oz-5, wallTorch(class_2350.field_11034));
        set(l, ox+2, oy+2, oz-5, wallTorch(class_2350.field_11039));

        set(l, ox,   oy, oz-2, class_2246.field_10593.method_9564());
        set(l, ox-2, oy, oz-4, class_2246.field_10166.method_9564());
        set(l, ox+2, oy, oz-4, class_2246.field_10166.method_9564());
        set(l, ox+2, oy, oz-2, class_2246.field_10034.method_9564().method_11657(class_2741.field_12481, class_2350.field_11039));
        set(l, ox-2, oy, oz-2, class_2246.field_10141.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12483, class_2742.field_12557));
        set(l, ox-2, oy, oz-3, class_2246.field_10141.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(class_2741.field_12483, class_2742.field_12560));

        // Planted row in front of the shack
        for (int i = -2; i <= 2; i += 2) {
            set(l, ox+i, oy, oz+2, class_2246.field_10620.method_9564());
            set(l, ox+i, oy+1, oz+2, class_2246.field_10606.method_9564());
        }
    }
}
