/*
 * Part of the replacement for the app's backend (see Main): makes a pet's map pin from its
 * picture.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {

    private static final int WIDTH = 160;
    private static final int HEIGHT = 175;
    private static final int BORDER = 8;

    /** A PNG pin, a round head holding the middle square of the picture; null when it is no image. */
    static byte[] pin(byte[] picture) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        if (image == null) {
            return null;
        }
        BufferedImage pin = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = pin.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(new Color(0xF0, 0x8A, 0x24));
        g.fillOval(0, 0, WIDTH, WIDTH);
        g.fillPolygon(new int[]{WIDTH / 4, WIDTH * 3 / 4, WIDTH / 2}, new int[]{WIDTH * 3 / 4, WIDTH * 3 / 4, HEIGHT}, 3);
        int side = Math.min(image.getWidth(), image.getHeight());
        int x = (image.getWidth() - side) / 2;
        int y = (image.getHeight() - side) / 2;
        int inner = WIDTH - 2 * BORDER;
        g.setClip(new Ellipse2D.Float(BORDER, BORDER, inner, inner));
        g.drawImage(image, BORDER, BORDER, BORDER + inner, BORDER + inner, x, y, x + side, y + side, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(pin, "png", out);
        return out.toByteArray();
    }
}
