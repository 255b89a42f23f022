/*
 * Renders an iText table cell with an image stretched into the cell's occupied area, drawn before
 * the cell's own content so it acts as a background.
 */
package com.solrilin.invoicemaker.utils;

import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.renderer.CellRenderer;
import com.itextpdf.layout.renderer.DrawContext;
import com.itextpdf.layout.renderer.IRenderer;

public class ImageBackgroundCellRenderer extends CellRenderer {
    protected Image img;

    public ImageBackgroundCellRenderer(Cell modelElement, Image img) {
        super(modelElement);
        this.img = img;
    }

    @Override
    public IRenderer getNextRenderer() {
        // iText asks for a fresh renderer when layout continues the cell, so the same image is
        // passed on to keep the background.
        return new ImageBackgroundCellRenderer((Cell) this.modelElement, img);
    }

    @Override
    public void draw(DrawContext drawContext) {
        this.img.scaleToFit(getOccupiedAreaBBox().getWidth(), getOccupiedAreaBBox().getHeight());
        drawContext.getCanvas().addXObjectFittedIntoRectangle(img.getXObject(), this.getOccupiedAreaBBox());

        // Calling the parent after the image paints the cell's content and borders over the
        // picture.
        super.draw(drawContext);
    }
}
