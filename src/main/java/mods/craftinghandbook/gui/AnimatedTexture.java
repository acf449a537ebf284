/*
 * Describes GUI sprite strips whose frames are stacked vertically and advanced by wall-clock time.
 * Each enum constant keeps its own frame counter and timestamp, so every screen drawing the same
 * constant shares one animation state. Callers ask for the current frame offset and draw that
 * region of the texture.
 */
package mods.craftinghandbook.gui;

import net.minecraft.util.ResourceLocation;

public class AnimatedTexture {

    public enum EnumTexture {

        /**
         * Arguments are frame width and height, image width and height, highest frame index,
         * milliseconds per frame, and texture name. For CAT_HOVER, 306 / 18 = 17 frames, indices 0
         * to 16.
         */
        CAT_HOVER(18,18, 18,306,16,50,"category_hover"),
        BLANK_HOVER(22,22, 22,88,3,50,"blank_space_hover");

        public int xsize, ysize;
        public int image_width;
        public int image_height;
        public int frame_cur;
        public int frame_max;
        public long time_last;
        public long time_max;

        public ResourceLocation texture;

        EnumTexture(int xsize, int ysize, int width, int height, int frames, long maxtime, String texture)
        {
            this.xsize = xsize;
            this.ysize = ysize;
            this.image_width = width;
            this.image_height = height;
            this.frame_max = frames;
            this.time_last = System.currentTimeMillis();
            this.time_max = maxtime;
            this.texture = new ResourceLocation("craftinghandbook", "textures/gui/" + texture + ".png");
        }

        public ResourceLocation getTexture()
        {
            return texture;
        }

        public int[] getCurrentFrame()
        {
            updateTime();
            // Returns the u,v offset of the frame, where v is ysize times frame_cur; for example,
            // frame 3 of CAT_HOVER starts at 54.
            return new int[] {0, ysize * frame_cur};
        }

        private void updateTime()
        {
            // Advances one frame once more than time_max milliseconds have passed. frame_cur
            // counts up to frame_max inclusive and then wraps to 0.
            if (Math.abs(System.currentTimeMillis() - time_last) > time_max) {
                time_last = System.currentTimeMillis();
                frame_cur = frame_cur < frame_max ? frame_cur+1 : 0;
            }
        }
    }
}
