/*
 * Renders an invoice or an estimate as a PDF with iText in a folder under the app's internal files
 * directory, then passes the file's absolute path to an optional callback. createPDF and
 * createPDF2 run the same fixed sequence. Each opens a writer on the target file and loads three
 * embedded fonts from assets. It then adds a header, a client and dates block, a contact and total
 * row, the item table, the summary table, a footer pinned to the page bottom and, when photos
 * exist, an attachment section on a new page. The private helpers turn drawable resources or
 * stored image files into PNG-backed iText images, and asset files into PdfFont objects. Each call
 * builds its own document, fonts and layout objects, so no layout state carries over from one call
 * to the next.
 */
package com.solrilin.invoicemaker.utils

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.common.util.IOUtils
import com.itextpdf.io.image.ImageData
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.kernel.colors.DeviceGray
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.borders.DottedBorder
import com.itextpdf.layout.borders.SolidBorder
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.property.AreaBreakType
import com.itextpdf.layout.property.HorizontalAlignment
import com.itextpdf.layout.property.TextAlignment
import com.itextpdf.layout.property.VerticalAlignment
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.SDF
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.extension.toCurrency
import com.solrilin.invoicemaker.base_lib.localevent.TaxType
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

object AppUtils {
    /**
     * Sub-folder of the app's internal files directory that holds every generated PDF; both
     * creators build the full path from it and create the folder on demand before opening the
     * writer.
     */
    private const val ROOT_PATH = "invoice_pdf"

    /**
     * Turns a drawable resource into an iText Image by taking its Bitmap, re-encoding it as PNG
     * into an in-memory stream and passing those bytes to ImageDataFactory. The resource must
     * resolve to a BitmapDrawable; anything else, such as a vector drawable, makes the cast throw
     * ClassCastException. The 60 pt height is only a default: every caller here sets its own size
     * afterwards, 40 by 40 for the fallback logo and a height of 20 for the footer icons.
     */
    private fun getImageData(res: Int): Image {
        val bitmapDrawable = ResourcesCompat.getDrawable(App.applicationContext().resources,res, null) as BitmapDrawable
        val bitmap: Bitmap = bitmapDrawable.bitmap
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect; the point of this step is to
        // get encoded bytes that ImageDataFactory can read, since it cannot take a Bitmap
        // directly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val imageData: ImageData = ImageDataFactory.create(stream.toByteArray())
        return Image(imageData).apply {
            setHeight(60f)
        }

    }

    /**
     * Builds an iText Image from an image file on disk by decoding it to a Bitmap and re-encoding
     * it as PNG, the same byte path as getImageData but with no default size, so the caller sets
     * width and height. A missing file makes FileInputStream throw FileNotFoundException; a file
     * that exists but cannot be decoded makes decodeStream return null, and the compress call on
     * it then throws NullPointerException, aborting the PDF.
     */
    private fun getImageDataFromInternal(path: String): Image {
        val file = File(path)
        val bmp = BitmapFactory.decodeStream(FileInputStream(file))
        val stream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val imageData: ImageData = ImageDataFactory.create(stream.toByteArray())
        return Image(imageData)
    }

    /**
     * Reads a TrueType file from the app's assets fully into memory and creates an embedded
     * PdfFont from the bytes. The Identity-H encoding addresses glyphs by their ID, so characters
     * outside a single-byte encoding can still be drawn as long as the font contains them. A wrong
     * asset name makes assets.open throw an IOException, which ends the whole PDF build.
     */
    private fun loadFontFromAsset(fontName: String): PdfFont {
        val inputStream: InputStream =
            App.applicationContext().assets.open(fontName)

        val fontBytes: ByteArray = IOUtils.toByteArray(inputStream)
        return PdfFontFactory.createFont(fontBytes, "Identity-H")
    }

    /**
     * Writes the invoice PDF and, once the document is closed, passes its absolute path to
     * resultPdfPath. The summary's discount comes from the discount argument, while subtotal, tax
     * amount, shipping fee and balance due are printed as stored on the invoice; the only
     * arithmetic here is each line's price times quantity. With a null user the business name,
     * address, email, phone and web text are empty and the app icon is used as the logo.
     */
    fun createPDF(
        invoice: Invoice,
        discount: BigDecimal,
        user: User?,
        resultPdfPath: ((String) -> Unit)? = null
    ) {
        // Target path is filesDir/invoice_pdf/Invoice_<invoiceNumber>.pdf, so invoice number 1042
        // gives Invoice_1042.pdf. The number goes into the string template as is, so a null number
        // yields the text null in the name. PdfWriter opens the file for writing, so an earlier
        // PDF at the same path is replaced.
        val pdfFile =
            File(
                File(ContextWrapper(App.applicationContext()).filesDir.toString(), ROOT_PATH)
                    .apply {
                        // mkdirs creates invoice_pdf and any missing parents; it has to run before
                        // PdfWriter opens the file inside it, otherwise opening the output stream
                        // fails with FileNotFoundException.
                        if (!exists()) mkdirs()
                    },
                "Invoice_${invoice.invoiceNumber}.pdf"
            )

        // The same application context the helpers use; here it resolves every string resource
        // placed in the document.
        val context = App.applicationContext()

        // The PdfDocument owns the output stream and nothing is complete on disk until
        // document.close at the end, so every add below must come before that call and the
        // callback must come after it.
        val pdfDocument = PdfDocument(PdfWriter(pdfFile))
        val document = Document(pdfDocument)

        // Margins of 5 pt, with 8 pt at the top, leave nearly the whole page to the tables; the
        // footer later uses the same 5 pt inset from the page edge.
        document.bottomMargin = 5f
        document.topMargin = 8f
        document.rightMargin = 5f
        document.leftMargin = 5f


        // tables
        val tableHeader: Table = Table(floatArrayOf(380f, 220f))
        val tableInfo: Table = Table(floatArrayOf(40f, 20f, 0f))
        val tableHeaderRight: Table = Table(floatArrayOf(220f))


        // Fonts are loaded again on every call because an iText PdfFont belongs to the PdfDocument
        // it is first used in; caching these three across documents would make iText reject them
        // in the second file.
        val montserratBold = loadFontFromAsset("montserrat_bold.ttf")
        val montserratMedium = loadFontFromAsset("montserrat_medium.ttf")
        val montserratRegular = loadFontFromAsset("montserrat_regular.ttf")

        // The blue accent used for the title block, the column headers, the balance row and the
        // footer strip.
        val colorBlue = DeviceRgb(88, 150, 253)
        // Dark text colour used for the business and client contact values and the item notes,
        // while the labels and headings use pure black.
        val colorTextDark = DeviceRgb(43, 42, 42)
        val colorWhite = DeviceGray.WHITE

        // paragraph
        val pLocation = Paragraph("A").apply {
            // The single-letter bold label paragraphs come in pairs: the 8 pt set goes into the
            // business block of the header and the 9 pt set, the names ending in 2, into the
            // client contact block further down.
            setFont(montserratBold)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pLocation2 = Paragraph("A").apply {
            setFont(montserratBold)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pMail = Paragraph("W").apply {
            setFont(montserratBold)
            setFontSize(8f)
            setPadding(0f)
            // A fixed leading of 2 pt, far under the 8 pt font size, makes this line's spacing
            // much tighter than the default one.
            setFixedLeading(2f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        val pMail2 = Paragraph("W").apply {
            setFont(montserratBold)
            setFontSize(9f)
            setPadding(0f)
            setFixedLeading(2f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        val pPhone = Paragraph("P").apply {
            setFont(montserratBold)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        val pPhone2 = Paragraph("P").apply {
            setFont(montserratBold)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        // Only the first stored address is printed. takeUnless turns an empty list into null, so
        // get(0) is never called on an empty list, and a null user, a null list and an empty list
        // all produce an empty paragraph.
        val pAddressCompany = Paragraph(user?.listOfAddress.takeUnless { it.isNullOrEmpty() }?.get(0) ?: "").apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setPadding(0f)
            setFixedLeading(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pMailCompany = Paragraph(user?.email ?: "").apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pPhoneCompany = Paragraph(user?.phone ?: "").apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setPadding(0f)
            setFixedLeading(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        // Uses the stored business logo when its path is non-empty, otherwise the bundled app
        // icon. Both branches set width and height to 40 pt, so a logo that is not square is drawn
        // stretched to a square. The !! follows a check of the same path for null and empty.
        val iconFinal = if (!user?.buzLogoPath.isNullOrEmpty()) {
            getImageDataFromInternal(user?.buzLogoPath!!).apply {
                setWidth(40f)
                setHeight(40f)
            }
        } else {
            getImageData(R.drawable.ic_app).apply {
                setHeight(40f)
                setWidth(40f)
            }
        }

        // The title is white on the blue block; its 33 pt fixed leading for 30 pt text keeps the
        // number paragraph that follows close underneath it.
        val pInvoice = Paragraph(context.getString(R.string.invoice)).apply {
            setFont(montserratBold)
            setFontSize(30f)
            setFixedLeading(33f)
            setPaddingRight(10f)
            setFontColor(colorWhite)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // A null invoice number leaves this line empty; the number is right-aligned with the same
        // 10 pt right padding as the title so the two line up.
        val pInvoiceNumber = Paragraph(invoice.invoiceNumber ?: "").apply {
            setFont(montserratRegular)
            setFontSize(16f)
            setPaddingTop(1f)
            setPaddingRight(10f)
            setFontColor(colorWhite)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pNameCompany = Paragraph(user?.buzName.orEmpty()).apply {
            setFont(montserratBold)
            setFontSize(14f)
            setPadding(0f)
            setPaddingRight(5f)
            setFixedLeading(14f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        // The right half of the header is a one-cell table. Its blue fill plus a zero-width border
        // in the same blue make one solid colour block that holds the title and the number, and
        // right alignment pushes it to the right edge of its 220 pt column.
        tableHeaderRight.apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)

            var cell = Cell(1, 1).apply {
                    setPadding(0f)
                    setBackgroundColor(colorBlue)
                }.add(pInvoice).add(pInvoiceNumber)
            cell.setBorder(SolidBorder(colorBlue, 0f))
            addCell(cell)
        }

        // Lays out the business block on a three-column grid. Cell(4, 1) spans four rows in column
        // one as a blank left gutter. Row one gets the logo in column two and the business name in
        // column three. Rows two to four each use Cell(1, 2) across columns two and three for
        // address, email and phone. Changing any span moves all later cells to different grid
        // positions.
        tableInfo.apply {
            setHorizontalAlignment(HorizontalAlignment.LEFT)

            var cell =
                Cell(4, 1).apply { setBackgroundColor(DeviceGray.WHITE) }.add(Paragraph(""))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1).add(iconFinal)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1).apply { setPadding(0f) }.add(pNameCompany)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 2)
                .add(pLocation.add(" ").add(pAddressCompany))
            // The label paragraph is the container here: add appends a space and then the value
            // paragraph to it, so the value keeps its own regular font and dark colour after the
            // bold letter. Because add changes the label paragraph, each label is placed in one
            // cell only.
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 2)
                .add(pMail.add(" ").add(pMailCompany))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 2)
                .add(pPhone.add(" ").add(pPhoneCompany))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        // Joins the two halves of the header: tableInfo in the 380 pt column and the blue title
        // block in the 220 pt column. Both cells are unpadded and borderless so the nested tables
        // alone decide the look.
        tableHeader.apply {
            var cell =
                Cell().apply {
                    add(tableInfo)
                    setPadding(0f)
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell().apply {
                add(tableHeaderRight)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }
        document.add(tableHeader)
        // A paragraph holding only a newline works as vertical space between blocks; the same
        // spacer follows the contact, item and summary tables.
        document.add(Paragraph("\n"))

        // Invoice to
        val pInvoiceTo = Paragraph(context.getString(R.string.invoice_to)).apply {
            setFont(montserratMedium)
            setPadding(0f)
            setFontSize(8f)
            setPaddingLeft(5f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        // A missing client or client name leaves this bold line empty; the label above it is
        // printed regardless.
        val pInvoiceTo2 = Paragraph(invoice.client?.name.orEmpty()).apply {
            setFont(montserratBold)
            setFontSize(12f)
            setFixedLeading(15f)
            setPaddingLeft(5f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
            setVerticalAlignment(VerticalAlignment.TOP)
        }

        // Invoice Date
        val pInvoiceDate =
            Paragraph(context.getString(R.string.invoice_date) + "\n").apply {
                setFont(montserratBold)
                setFontSize(8f)
                // The heading text ends in a newline and has a 4 pt fixed leading, so the date
                // paragraph added after it in the same cell sits close beneath it.
                setFixedLeading(4f)
                setPaddingRight(15f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)

            }

        // A null issue date falls back to 0 ms, the start of the Unix epoch, and SDF formats that
        // instant instead of leaving the field blank; the due date below uses the same fallback.
        val pInvoiceDate2 = Paragraph(SDF.format(Date(invoice.dateOfIssue ?: 0))).apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setFixedLeading(15f)
            setPaddingRight(15f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)

        }

        // due date
        val pDueDate =
            Paragraph(context.getString(R.string.due_date) + "\n").apply {
                setFont(montserratBold)
                setFontSize(8f)
                setFixedLeading(4f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

        val pDueDate2 = Paragraph(SDF.format(Date(invoice.dueDate ?: 0))).apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setFixedLeading(15f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // Empty paragraph with a 10 pt fixed leading that fills the third row of the left client
        // table under the name.
        val pEmptyRow = Paragraph("").apply {
            setFont(montserratRegular)
            setFontSize(10f)
            setFixedLeading(10f)
            setPaddingLeft(5f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        // Two columns: a blank first cell spanning three rows is added first, so the label, the
        // client name and the empty row all stack in column two.
        val table = Table(floatArrayOf(40f, 0f)).apply {
            setHorizontalAlignment(HorizontalAlignment.LEFT)
        }
        // Three columns: issue date, due date, then a blank 25 pt cell that keeps the dates away
        // from the right edge.
        val tableDue = Table(floatArrayOf(85f, 60f, 25f)).apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
        }

        table.apply {
            var cell = Cell(3, 1).apply {
                setBackgroundColor(DeviceGray.WHITE)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(1, 1)
                .add(pInvoiceTo)
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
                .add(pInvoiceTo2)
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            // add paragraph empty
            cell = Cell(1, 1)
                .add(pEmptyRow)
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        tableDue.apply {
            var cell = Cell(1, 1).apply {
                add(pInvoiceDate)
                add(pInvoiceDate2)
                setPadding(0f)
                // The 1 pt grey right border on the issue-date cell is the only visible line in
                // the client block and divides the two dates.
                setBorderRight(SolidBorder(DeviceGray.GRAY, 1f))
                setBorderTop(Border.NO_BORDER)
                setBorderLeft(Border.NO_BORDER)
                setBorderBottom(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(1, 1).apply {
                add(pDueDate)
                add(pDueDate2)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(1, 1).apply {
                setBackgroundColor(DeviceGray.WHITE)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }

        // Puts the client table and the date table side by side in the same 380/220 split as the
        // header, so both halves line up with the header halves above.
        val tableClient = Table(floatArrayOf(380f, 220f)).apply {
            var cell =
                Cell().apply {
                    add(table)
                    setPadding(0f)
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell().apply {
                add(tableDue)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

        }
        // No spacer paragraph follows here, so the contact and total row below comes directly
        // under the client row.
        document.add(tableClient)

        // Left half of the next row: a blank first column spanning three rows, then the client's
        // address, email and phone, one per row.
        val tableAddress: Table = Table(floatArrayOf(40f, 0f)).apply {
            setHorizontalAlignment(HorizontalAlignment.LEFT)
        }
        // Two columns: the 150 pt column holds the total-due label and amount on a light grey
        // fill, and the 20 pt column is one blank cell spanning both rows, so the grey box ends
        // short of the page edge.
        val tablePrice: Table = Table(floatArrayOf(150f, 20f)).apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
        }

        val pPrice = Paragraph(context.getString(R.string.total_due)).apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.GRAY)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pAddress = Paragraph(invoice.client?.listOfAddress.takeUnless { it.isNullOrEmpty() }?.get(0) ?: "").apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pMailClient = Paragraph(invoice.client?.email ?: "").apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setFixedLeading(2f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pPhoneClient = Paragraph(invoice.client?.phone ?: "").apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        // Shows the stored balance due, the same value as the blue balance row in the summary; a
        // null balance leaves the amount empty.
        val pTotalPrice = Paragraph(invoice.balanceDue?.toCurrency() ?: "").apply {
            setFont(montserratBold)
            setFontSize(14f)
            setPadding(0f)
            setPaddingBottom(5f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }


        // Light grey shared by the total-due box, the alternating item rows, the rule under the
        // item table and the dotted summary separators.
        val color = DeviceRgb(236, 237, 237)
        tableAddress.apply {
            // This three-row blank cell occupies column one, so the three contact cells below fall
            // into column two, one per row.
            var cell = Cell(3, 1)
                .apply {
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell(1, 1)
                .add(pLocation2.add("  ").add(pAddress))
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
                .add(pMail2.add(" ").add(pMailClient))
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
                .add(pPhone2.add("  ").add(pPhoneClient))
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        tablePrice.apply {
            var cell = Cell(1, 1).apply {
                add(pPrice)
                setBackgroundColor(color)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(2, 1)
                .apply {
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell(1, 1).apply {
                add(pTotalPrice)
                setBackgroundColor(color)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }
        // Same 380/220 split as the rows above; unlike the header and client rows, these outer
        // cells keep their default padding.
        val tableContact = Table(floatArrayOf(380f, 220f)).apply {
            var cell =
                Cell().apply {
                    add(tableAddress)
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell().apply {
                add(tablePrice)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }
        document.add(tableContact)
        document.add(Paragraph("\n"))

        // Nine columns: spacers of 25 and 15 pt, the number column, the 215 pt description, three
        // 85 pt columns for price, quantity and total, then spacers of 15 and 25 pt. Every row
        // below adds cells whose column spans total exactly nine; one missing or extra cell shifts
        // everything after it into the wrong row.
        val tableItem = Table(floatArrayOf(25f, 15f, 40f, 215f, 85f, 85f, 85f, 15f, 25f))

        val pItemNo = Paragraph(context.getString(R.string.sl)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setPaddingRight(20f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pDescrip = Paragraph(context.getString(R.string.description_)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pPriceDescrip = Paragraph(context.getString(R.string.price_)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pQuantityDescrip = Paragraph(context.getString(R.string.quantity_)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // The total heading is upper-cased with the device's default locale, so the result follows
        // that locale's case rules.
        val pTotalDescrip = Paragraph(context.getString(R.string.total_).uppercase(Locale.getDefault())).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // Title colour behind the first four header cells; the other five header cells use the
        // blue accent, so the header band changes colour at the price column.
        val colorTitle = DeviceRgb(19, 19, 52)

        // Header row: four cells in the title colour (two blank, the number heading, the
        // description heading) and five in blue (price, quantity, total and two blank) make nine.
        // Each coloured cell gets a zero-width border in its own fill colour so no cell lines
        // show.
        var cell = Cell(1, 1)
        cell.setBackgroundColor(colorTitle)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1)
        cell.setBackgroundColor(colorTitle)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1).add(pItemNo)
        cell.setBackgroundColor(colorTitle)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1).add(pDescrip)
        cell.setBackgroundColor(colorTitle)
        cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pPriceDescrip)
            setBackgroundColor(colorBlue)
            setPadding(0f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pQuantityDescrip)
            setBackgroundColor(colorBlue)
            setPadding(0f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pTotalDescrip)
            setBackgroundColor(colorBlue)
            setPadding(0f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            setBackgroundColor(colorBlue)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)
        cell = Cell(1, 1).apply {
            setBackgroundColor(colorBlue)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        // Adds one nine-cell row per item; a null list adds no rows, leaving only the header and
        // the closing rule. Rows at even indexes have no fill and rows at odd indexes get the grey
        // fill, so item 1 is plain, item 2 grey, item 3 plain, and so on.
        invoice.listOfItems?.forEachIndexed { index, item ->
            val paraIndex = Paragraph("${index + 1}.").apply {
                // Numbering is one-based: index 0 prints as 1. and index 9 as 10.
                setFont(montserratBold)
                setFontSize(9f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            // A null name is replaced by a newline instead of an empty string, so the description
            // cell still holds a line above the note.
            val paraDescription = Paragraph(item.name ?: "\n").apply {
                setFont(montserratBold)
                setFontSize(10f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            // description
            val paraDescription2 = Paragraph(item.note ?: "").apply {
                setFont(montserratRegular)
                setFontSize(6f)
                setPaddingTop(5f)
                setFontColor(colorTextDark)
            }

            // Unit price formatted through toCurrency; a null price leaves the cell empty.
            val paraPrice = Paragraph(item.price?.toCurrency() ?: "").apply {
                setFont(montserratRegular)
                setFontSize(9f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

            // toPlainString avoids exponent notation, so a quantity stored as 1E+1 prints as 10,
            // and a value such as 2.50 keeps its trailing zero.
            val paraQuantity = Paragraph(item.qty?.toPlainString().orEmpty()).apply {
                setFont(montserratRegular)
                setFontSize(9f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

            // total
            val paraTotalItem = Paragraph(item.price?.let { item.qty?.multiply(it) }?.toCurrency() ?: "").apply {
                // The line total appears only when both price and quantity are set; the product is
                // formed here and never read from the item. For price 12.50 and quantity 3 it is
                // 37.50, keeping the price's two decimal places before toCurrency formats it.
                setFont(montserratBold)
                setFontSize(9f)
                setFixedLeading(2f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

            // Even index: all nine cells are borderless and unfilled, so the row shows on the
            // white page.
            if (index % 2 == 0) {
                // item
                var cell = Cell(1, 1)
                cell.setBorder(Border.NO_BORDER)
                tableItem.addCell(cell)

                cell = Cell(1, 1)
                cell.setBorder(Border.NO_BORDER)
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraIndex)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraDescription)
                    add(paraDescription2)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setPaddingTop(5f)
                    setPaddingBottom(5f)
                    // setMaxHeight(80f) caps the description cell, so a long name plus note cannot
                    // make the row taller than 80 pt.
                    setMaxHeight(80f)
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraPrice)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                    // The price and total cells get 20 pt of left padding; the figures are
                    // right-aligned, so this narrows the space they may use before wrapping.
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraQuantity)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraTotalItem)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)
            } else {
                // item
                cell = Cell(1, 1)
                // Odd index: column one stays unfilled, columns two to eight share the grey fill
                // with zero-width grey borders, and column nine stays unfilled, so the stripe is
                // inset from both table edges.
                cell.setBorder(Border.NO_BORDER)
                tableItem.addCell(cell)


                cell = Cell(1, 1).apply {
                    setBackgroundColor(color)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraIndex)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraDescription)
                    add(paraDescription2)
                    setPaddingTop(5f)
                    setPaddingBottom(5f)
                    setBackgroundColor(color)
                    setMaxHeight(80f)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraPrice)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraQuantity)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraTotalItem)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBackgroundColor(color)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)
            }
        }

        // Closing row: two blank columns, one cell over columns three to seven with a 1 pt grey
        // bottom border, and two blank columns, again nine in total. The 10 pt padding leaves
        // space between the last item and the rule.
        cell = Cell(1, 2).apply {
            setBorder(Border.NO_BORDER)
        }
        tableItem.addCell(cell)

        cell = Cell(1, 5).apply {
            setPadding(10f)
            setBorder(Border.NO_BORDER)
            setBorderBottom(SolidBorder(color, 1f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 2).apply {
            setBorder(Border.NO_BORDER)
        }
        tableItem.addCell(cell)

        // The whole item table is added at once; iText splits it across pages itself when the list
        // is long.
        document.add(tableItem)
        document.add(Paragraph("\n"))

        //// total price
        if (invoice.listOfItems?.size in 6..7) {
            // With exactly six or seven items the summary is moved to a new page. For a null list
            // the nullable size is not in the range, so no break is added.
            document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
        }

        // Three columns: label, value and a 25 pt blank spacer. Keep-together makes iText move the
        // whole table to the next page instead of splitting the totals across two pages.
        val tableSummary = Table(floatArrayOf(120f, 120f, 25f)).apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setKeepTogether(true)
        }

        val pSubtotal = Paragraph(context.getString(R.string.subtotal)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pCountryTax = Paragraph(context.getString(R.string.country_tax)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pShippingFee = Paragraph(context.getString(R.string.shipping_fee)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pDiscount = Paragraph(context.getString(R.string.discount_)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pPaidSummary = Paragraph(context.getString(R.string.paid_)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pBalanceDueSummary = Paragraph(context.getString(R.string.balance_due)).apply {
            setFont(montserratBold)
            setFontSize(12f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pSubtotal2 = Paragraph(invoice.subtotal?.toCurrency() ?: "").apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // Tax amount as stored on the invoice; it is only displayed here and is not recomputed
        // from the tax rate.
        val pCountryTax2 = Paragraph(invoice.taxAmount?.toCurrency() ?: "").apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }
        val pShippingFee2 = Paragraph(invoice.shippingFee?.toCurrency() ?: "").apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // The discount is the non-null argument, so this value is always formatted through
        // toCurrency and never falls back to empty.
        val pDiscount2 = Paragraph(discount.toCurrency()).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }
        val pPaidSummary2 = Paragraph(BigDecimal.ZERO.toCurrency()).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }
        val pBalanceDueSummary2 = Paragraph(invoice.balanceDue?.toCurrency() ?: "").apply {
            setFont(montserratBold)
            setFontSize(12f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // Each summary row adds three cells: label, value and a borderless spacer, so the rows
        // stay aligned. Subtotal, tax, shipping and discount carry a 1 pt dotted grey bottom
        // border; the paid and balance rows do not.
        tableSummary.apply {
            var cell = Cell(1, 1)
            cell.add(pSubtotal)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pSubtotal2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            // Adds the tax rate to the tax label only when taxType equals the string form of
            // ON_TOTAL or of DEDUCTED; any other or null type shows the plain label. Example: a
            // rate of 8.25 gives the suffix (8.25%) after a space.
            val textForVat = if (
                invoice.taxType == TaxType.ON_TOTAL.toString() || invoice.taxType == TaxType.DEDUCTED.toString())
                " (${invoice.taxRate?.toPlainString()}%)" else ""

            cell = Cell(1, 1)
            // add changes pCountryTax itself, appending the suffix after the label text; an empty
            // suffix leaves the label as it was.
            cell.add(pCountryTax.add(textForVat))
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pCountryTax2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pShippingFee)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pShippingFee2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pDiscount)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pDiscount2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pPaidSummary)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pPaidSummary2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            // Balance row: blue fill with zero-width blue side borders and zero-width white top
            // and bottom borders, so label and value read as one band; the spacer cell after it
            // stays unfilled.
            cell = Cell(1, 1)
            cell.add(pBalanceDueSummary)
            cell.setBackgroundColor(colorBlue)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorderLeft(SolidBorder(colorBlue, 0f))
            cell.setBorderRight(SolidBorder(colorBlue, 0f))
            cell.setBorderTop(SolidBorder(colorWhite, 0f))
            cell.setBorderBottom(SolidBorder(colorWhite, 0f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pBalanceDueSummary2)
            cell.setBackgroundColor(colorBlue)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorderLeft(SolidBorder(colorBlue, 0f))
            cell.setBorderRight(SolidBorder(colorBlue, 0f))
            cell.setBorderTop(SolidBorder(colorWhite, 0f))
            cell.setBorderBottom(SolidBorder(colorWhite, 0f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        // The summary is added after the optional page break, so for six or seven items it starts
        // on a fresh page.
        document.add(tableSummary)
        document.add(Paragraph("\n"))

        //// footer
        val tableFooter = Table(floatArrayOf(130f, 20f, 140f, 20f, 140f, 20f, 140f, 25f))

        // Footer icons come from bundled drawables and must be bitmap drawables to pass the cast
        // in getImageData; each one gets a height of 20 pt instead of the helper's 60 pt default.
        val iconPhone = getImageData(R.drawable.ic_head_phone).apply {
            setHeight(20f)
        }
        val iconWeb = getImageData(R.drawable.ic_web).apply {
            setHeight(20f)
        }
        val iconLocation = getImageData(R.drawable.ic_location).apply {
            setHeight(20f)
        }

        val pPhoneFooter = Paragraph(user?.phone ?: "").apply {
            setFont(montserratRegular)
            setFontSize(6f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pWebFooter = Paragraph(user?.url ?: "").apply {
            setFont(montserratRegular)
            setFontSize(6f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }
        // The footer repeats the first business address, with the same handling of a null user,
        // null list or empty list as the header.
        val pLocationFooter = Paragraph(user?.listOfAddress.takeUnless { it.isNullOrEmpty() }?.get(0) ?: "").apply {
            setFont(montserratRegular)
            setFontSize(6f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }
        // The thanks text is centred across six columns of the footer's first row.
        val pPayment = Paragraph(context.getString(R.string.thanks)).apply {
            setFont(montserratMedium)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.CENTER)
        }

        // Footer row one: a blue block in column one spanning both rows, the thanks text across
        // columns two to seven and a blank column eight. Row two then fills columns two to eight
        // with the phone, web and address icon and text pairs and a last blank cell; seven cells,
        // because the blue block already holds column one.
        cell = Cell(2, 1)
        cell.setBackgroundColor(colorBlue)
        cell.setBorder(Border.NO_BORDER)
        tableFooter.addCell(cell)

        cell = Cell(1, 6)
            .add(pPayment)
        cell.setBorder(Border.NO_BORDER)
        tableFooter.addCell(cell)

        cell = Cell(1, 1)
            .add(Paragraph(""))
        cell.setBorder(Border.NO_BORDER)
        tableFooter.addCell(cell)

        // Icons are right-aligned inside their narrow columns so each sits next to the text that
        // follows it.
        cell = Cell(1, 1).apply {
            add(iconPhone)
            setPadding(0f)
            setPaddingLeft(10f)
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pPhoneFooter)
            setPadding(0f)
            setPaddingLeft(10f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(iconWeb)
            setPadding(0f)
            setPaddingLeft(10f)
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pWebFooter)
            setPadding(0f)
            setPaddingLeft(10f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(iconLocation)
            setPadding(0f)
            setPaddingLeft(10f)
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pLocationFooter)
            setPadding(0f)
            setPaddingLeft(10f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        // Pins the footer 5 pt above the bottom and 5 pt in from the left of the default page
        // size, 10 pt narrower than the page; on iText's default A4 page, 595 pt wide, that is a
        // 585 pt wide footer starting at x = 5. It is drawn once, on the page that is current when
        // it is added.
        val rect = pdfDocument.getDefaultPageSize()
        tableFooter.setFixedPosition(
            rect.left + 5,
            rect.bottom + 5,
            rect.width - 10
        )
        document.add(tableFooter)

        //////// add photo
        if (invoice.listOfPhoto.isNullOrEmpty().not()) {
            // Attachments always start on a new page, which also keeps them off the page that
            // carries the footer.
            document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
        }

        // Same condition as the page break above, written another way: a null or empty photo list
        // skips both the break and this heading. The newline at the start of the heading adds
        // space at the top of the attachment page.
        if ((invoice.listOfPhoto?.size ?: 0) > 0) {
            val paraPhoto =
                Paragraph("\n" + context.getString(R.string.attachment))
            document.add(paraPhoto)
        }

        // Each photo adds its bold title, its small note and then the picture, in that order.
        // ImageDataFactory reads the file straight from it.path, unlike the logo, which is
        // re-encoded through a Bitmap, and auto-scale shrinks a large picture to fit the space on
        // the page. An unreadable path throws before close, so the callback is never reached.
        invoice.listOfPhoto?.forEach {
            val data = ImageDataFactory.create(it.path)
            val image = Image(data).apply {
                setAutoScale(true)
                setHorizontalAlignment(HorizontalAlignment.CENTER)
            }

            // title
            val pTitle = Paragraph(it.title.orEmpty()).apply {
                setFont(montserratBold)
                setFontSize(9f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            // description
            val pDescription = Paragraph(it.note.orEmpty()).apply {
                setFont(montserratRegular)
                setFontSize(6f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            document.apply {
                add(pTitle)
                add(pDescription)
                add(image)
            }
        }

        // close finishes the layout, writes the PDF structure and closes the file; only then is
        // the absolute path handed to the callback, so the receiver can open the finished file
        // right away.
        document.close()
        resultPdfPath?.invoke(pdfFile.absolutePath)

    }


    /**
     * Builds the same layout as createPDF from an Estimate: header, client and dates, contact and
     * total, items, summary, footer and attachments, with each invoice field read from the
     * matching estimate field. It writes into the same invoice_pdf folder with the same Invoice_
     * file prefix, named after estimateNumber, and uses the same string resources for the title
     * and labels. Any layout change made in one of the two methods has to be repeated in the other
     * to keep both documents alike.
     */
    fun createPDF2(
        estimate: Estimate,
        discount: BigDecimal,
        user: User?,
        resultPdfPath: ((String) -> Unit)? = null
    ) {
        // Path is filesDir/invoice_pdf/Invoice_<estimateNumber>.pdf; an estimate numbered 17
        // writes Invoice_17.pdf, and a file already at that path is replaced.
        val pdfFile =
            File(
                File(ContextWrapper(App.applicationContext()).filesDir.toString(), ROOT_PATH)
                    .apply {
                        if (!exists()) mkdirs()
                    },
                "Invoice_${estimate.estimateNumber}.pdf"
            )

        val context = App.applicationContext()

        // From here until close the document stays open; an exception anywhere below leaves the
        // callback uncalled.
        val pdfDocument = PdfDocument(PdfWriter(pdfFile))
        val document = Document(pdfDocument)

        document.bottomMargin = 5f
        document.topMargin = 8f
        document.rightMargin = 5f
        document.leftMargin = 5f


        // tables
        val tableHeader: Table = Table(floatArrayOf(380f, 220f))
        val tableInfo: Table = Table(floatArrayOf(40f, 20f, 0f))
        val tableHeaderRight: Table = Table(floatArrayOf(220f))


        // Loaded again for this document, for the same reason as in createPDF: a PdfFont cannot
        // move between documents.
        val montserratBold = loadFontFromAsset("montserrat_bold.ttf")
        val montserratMedium = loadFontFromAsset("montserrat_medium.ttf")
        val montserratRegular = loadFontFromAsset("montserrat_regular.ttf")

        val colorBlue = DeviceRgb(88, 150, 253)
        val colorTextDark = DeviceRgb(43, 42, 42)
        val colorWhite = DeviceGray.WHITE

        // paragraph
        val pLocation = Paragraph("A").apply {
            setFont(montserratBold)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pLocation2 = Paragraph("A").apply {
            setFont(montserratBold)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pMail = Paragraph("W").apply {
            setFont(montserratBold)
            setFontSize(8f)
            setPadding(0f)
            setFixedLeading(2f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        val pMail2 = Paragraph("W").apply {
            setFont(montserratBold)
            setFontSize(9f)
            setPadding(0f)
            setFixedLeading(2f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        val pPhone = Paragraph("P").apply {
            setFont(montserratBold)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        val pPhone2 = Paragraph("P").apply {
            setFont(montserratBold)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)

        }

        // Business address, email and phone come from the user exactly as in createPDF; a null
        // user leaves them empty.
        val pAddressCompany = Paragraph(user?.listOfAddress.takeUnless { it.isNullOrEmpty() }?.get(0) ?: "").apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setPadding(0f)
            setFixedLeading(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pMailCompany = Paragraph(user?.email ?: "").apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pPhoneCompany = Paragraph(user?.phone ?: "").apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setPadding(0f)
            setFixedLeading(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        // Logo choice matches createPDF: the stored logo when its path is non-empty, else the app
        // icon, both set to 40 by 40 pt.
        val iconFinal = if (!user?.buzLogoPath.isNullOrEmpty()) {
            getImageDataFromInternal(user?.buzLogoPath!!).apply {
                setWidth(40f)
                setHeight(40f)
            }
        } else {
            getImageData(R.drawable.ic_app).apply {
                setHeight(40f)
                setWidth(40f)
            }
        }

        val pInvoice = Paragraph(context.getString(R.string.invoice)).apply {
            setFont(montserratBold)
            setFontSize(30f)
            setFixedLeading(33f)
            setPaddingRight(10f)
            setFontColor(colorWhite)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // The number under the title is the estimate number; a null one leaves the line empty.
        val pInvoiceNumber = Paragraph(estimate.estimateNumber ?: "").apply {
            setFont(montserratRegular)
            setFontSize(16f)
            setPaddingTop(1f)
            setPaddingRight(10f)
            setFontColor(colorWhite)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pNameCompany = Paragraph(user?.buzName.orEmpty()).apply {
            setFont(montserratBold)
            setFontSize(14f)
            setPadding(0f)
            setPaddingRight(5f)
            setFixedLeading(14f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        tableHeaderRight.apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)

            var cell = Cell(1, 1).apply {
                setPadding(0f)
                setBackgroundColor(colorBlue)
            }.add(pInvoice).add(pInvoiceNumber)
            cell.setBorder(SolidBorder(colorBlue, 0f))
            addCell(cell)
        }

        // Same four-row grid as the invoice header: a spacer column, logo and name in row one,
        // then three contact rows spanning two columns each.
        tableInfo.apply {
            setHorizontalAlignment(HorizontalAlignment.LEFT)

            var cell =
                Cell(4, 1).apply { setBackgroundColor(DeviceGray.WHITE) }.add(Paragraph(""))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1).add(iconFinal)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1).apply { setPadding(0f) }.add(pNameCompany)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 2)
                .add(pLocation.add(" ").add(pAddressCompany))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 2)
                .add(pMail.add(" ").add(pMailCompany))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 2)
                .add(pPhone.add(" ").add(pPhoneCompany))
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        tableHeader.apply {
            var cell =
                Cell().apply {
                    add(tableInfo)
                    setPadding(0f)
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell().apply {
                add(tableHeaderRight)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }
        document.add(tableHeader)
        document.add(Paragraph("\n"))

        // Invoice to
        val pInvoiceTo = Paragraph(context.getString(R.string.invoice_to)).apply {
            setFont(montserratMedium)
            setPadding(0f)
            setFontSize(8f)
            setPaddingLeft(5f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        // Client name from the estimate's client; a missing client or name gives an empty line.
        val pInvoiceTo2 = Paragraph(estimate.client?.name.orEmpty()).apply {
            setFont(montserratBold)
            setFontSize(12f)
            setFixedLeading(15f)
            setPaddingLeft(5f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
            setVerticalAlignment(VerticalAlignment.TOP)
        }

        // Invoice Date
        val pInvoiceDate =
            Paragraph(context.getString(R.string.invoice_date) + "\n").apply {
                setFont(montserratBold)
                setFontSize(8f)
                setFixedLeading(4f)
                setPaddingRight(15f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)

            }

        // Issue and due dates fall back to 0 ms, the epoch, when the estimate has none, and SDF
        // formats that instant.
        val pInvoiceDate2 = Paragraph(SDF.format(Date(estimate.dateOfIssue ?: 0))).apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setFixedLeading(15f)
            setPaddingRight(15f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)

        }

        // due date
        val pDueDate =
            Paragraph(context.getString(R.string.due_date) + "\n").apply {
                setFont(montserratBold)
                setFontSize(8f)
                setFixedLeading(4f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

        val pDueDate2 = Paragraph(SDF.format(Date(estimate.dueDate ?: 0))).apply {
            setFont(montserratRegular)
            setFontSize(8f)
            setFixedLeading(15f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pEmptyRow = Paragraph("").apply {
            setFont(montserratRegular)
            setFontSize(10f)
            setFixedLeading(10f)
            setPaddingLeft(5f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val table = Table(floatArrayOf(40f, 0f)).apply {
            setHorizontalAlignment(HorizontalAlignment.LEFT)
        }
        val tableDue = Table(floatArrayOf(85f, 60f, 25f)).apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
        }

        table.apply {
            var cell = Cell(3, 1).apply {
                setBackgroundColor(DeviceGray.WHITE)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(1, 1)
                .add(pInvoiceTo)
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
                .add(pInvoiceTo2)
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            // add paragraph empty
            cell = Cell(1, 1)
                .add(pEmptyRow)
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        tableDue.apply {
            var cell = Cell(1, 1).apply {
                add(pInvoiceDate)
                add(pInvoiceDate2)
                setPadding(0f)
                setBorderRight(SolidBorder(DeviceGray.GRAY, 1f))
                setBorderTop(Border.NO_BORDER)
                setBorderLeft(Border.NO_BORDER)
                setBorderBottom(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(1, 1).apply {
                add(pDueDate)
                add(pDueDate2)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(1, 1).apply {
                setBackgroundColor(DeviceGray.WHITE)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }

        val tableClient = Table(floatArrayOf(380f, 220f)).apply {
            var cell =
                Cell().apply {
                    add(table)
                    setPadding(0f)
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell().apply {
                add(tableDue)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

        }
        document.add(tableClient)

        val tableAddress: Table = Table(floatArrayOf(40f, 0f)).apply {
            setHorizontalAlignment(HorizontalAlignment.LEFT)
        }
        val tablePrice: Table = Table(floatArrayOf(150f, 20f)).apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
        }

        val pPrice = Paragraph(context.getString(R.string.total_due)).apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.GRAY)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pAddress = Paragraph(estimate.client?.listOfAddress.takeUnless { it.isNullOrEmpty() }?.get(0) ?: "").apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pMailClient = Paragraph(estimate.client?.email ?: "").apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setFixedLeading(2f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pPhoneClient = Paragraph(estimate.client?.phone ?: "").apply {
            setFont(montserratRegular)
            setFontSize(9f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }

        // Total due shows estimate.balanceDue, the same value printed in the blue balance row of
        // the summary.
        val pTotalPrice = Paragraph(estimate.balanceDue?.toCurrency() ?: "").apply {
            setFont(montserratBold)
            setFontSize(14f)
            setPadding(0f)
            setPaddingBottom(5f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }


        val color = DeviceRgb(236, 237, 237)
        tableAddress.apply {
            var cell = Cell(3, 1)
                .apply {
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell(1, 1)
                .add(pLocation2.add("  ").add(pAddress))
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
                .add(pMail2.add(" ").add(pMailClient))
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
                .add(pPhone2.add("  ").add(pPhoneClient))
            cell.setPadding(0f)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        tablePrice.apply {
            var cell = Cell(1, 1).apply {
                add(pPrice)
                setBackgroundColor(color)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)

            cell = Cell(2, 1)
                .apply {
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell(1, 1).apply {
                add(pTotalPrice)
                setBackgroundColor(color)
                setPadding(0f)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }
        val tableContact = Table(floatArrayOf(380f, 220f)).apply {
            var cell =
                Cell().apply {
                    add(tableAddress)
                    setBorder(Border.NO_BORDER)
                }
            addCell(cell)

            cell = Cell().apply {
                add(tablePrice)
                setBorder(Border.NO_BORDER)
            }
            addCell(cell)
        }
        document.add(tableContact)
        document.add(Paragraph("\n"))

        // Same nine-column item grid as createPDF; every row below must again add up to nine
        // columns.
        val tableItem = Table(floatArrayOf(25f, 15f, 40f, 215f, 85f, 85f, 85f, 15f, 25f))

        val pItemNo = Paragraph(context.getString(R.string.sl)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setPaddingRight(20f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pDescrip = Paragraph(context.getString(R.string.description_)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pPriceDescrip = Paragraph(context.getString(R.string.price_)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pQuantityDescrip = Paragraph(context.getString(R.string.quantity_)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pTotalDescrip = Paragraph(context.getString(R.string.total_).uppercase(Locale.getDefault())).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setFontColor(DeviceGray.WHITE)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val colorTitle = DeviceRgb(19, 19, 52)

        var cell = Cell(1, 1)
        cell.setBackgroundColor(colorTitle)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1)
        cell.setBackgroundColor(colorTitle)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1).add(pItemNo)
        cell.setBackgroundColor(colorTitle)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1).add(pDescrip)
        cell.setBackgroundColor(colorTitle)
        cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
        cell.setBorder(SolidBorder(colorTitle, 0f))
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pPriceDescrip)
            setBackgroundColor(colorBlue)
            setPadding(0f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pQuantityDescrip)
            setBackgroundColor(colorBlue)
            setPadding(0f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pTotalDescrip)
            setBackgroundColor(colorBlue)
            setPadding(0f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 1).apply {
            setBackgroundColor(colorBlue)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)
        cell = Cell(1, 1).apply {
            setBackgroundColor(colorBlue)
            setBorder(SolidBorder(colorBlue, 0f))
        }
        tableItem.addCell(cell)

        // Item rows follow the same striping as createPDF: even indexes plain, odd indexes grey
        // from column two to column eight.
        estimate.listOfItems?.forEachIndexed { index, item ->
            val paraIndex = Paragraph("${index + 1}.").apply {
                setFont(montserratBold)
                setFontSize(9f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            val paraDescription = Paragraph(item.name ?: "\n").apply {
                setFont(montserratBold)
                setFontSize(10f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            // description
            val paraDescription2 = Paragraph(item.note ?: "").apply {
                setFont(montserratRegular)
                setFontSize(6f)
                setPaddingTop(5f)
                setFontColor(colorTextDark)
            }

            val paraPrice = Paragraph(item.price?.toCurrency() ?: "").apply {
                setFont(montserratRegular)
                setFontSize(9f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

            val paraQuantity = Paragraph(item.qty?.toPlainString().orEmpty()).apply {
                setFont(montserratRegular)
                setFontSize(9f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

            // total
            val paraTotalItem = Paragraph(item.price?.let { item.qty?.multiply(it) }?.toCurrency() ?: "").apply {
                // The line total is shown only when both price and quantity exist; for price 4.00
                // and quantity 2.5 the product is 10.000 before toCurrency formats it.
                setFont(montserratBold)
                setFontSize(9f)
                setFixedLeading(2f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.RIGHT)
            }

            if (index % 2 == 0) {
                // item
                var cell = Cell(1, 1)
                cell.setBorder(Border.NO_BORDER)
                tableItem.addCell(cell)

                cell = Cell(1, 1)
                cell.setBorder(Border.NO_BORDER)
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraIndex)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraDescription)
                    add(paraDescription2)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setPaddingTop(5f)
                    setPaddingBottom(5f)
                    setMaxHeight(80f)
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraPrice)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraQuantity)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraTotalItem)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(Border.NO_BORDER)
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)
            } else {
                // item
                cell = Cell(1, 1)
                cell.setBorder(Border.NO_BORDER)
                tableItem.addCell(cell)


                cell = Cell(1, 1).apply {
                    setBackgroundColor(color)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraIndex)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraDescription)
                    add(paraDescription2)
                    setPaddingTop(5f)
                    setPaddingBottom(5f)
                    setBackgroundColor(color)
                    setMaxHeight(80f)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraPrice)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraQuantity)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    add(paraTotalItem)
                    setBackgroundColor(color)
                    setVerticalAlignment(VerticalAlignment.MIDDLE)
                    setBorder(SolidBorder(color, 0f))
                    setPaddingLeft(20f)
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBackgroundColor(color)
                    setBorder(SolidBorder(color, 0f))
                }
                tableItem.addCell(cell)

                cell = Cell(1, 1).apply {
                    setBorder(Border.NO_BORDER)
                }
                tableItem.addCell(cell)
            }
        }

        // Closing rule row of 2 + 5 + 2 columns, with the grey bottom border under the middle
        // five, as in createPDF.
        cell = Cell(1, 2).apply {
            setBorder(Border.NO_BORDER)
        }
        tableItem.addCell(cell)

        cell = Cell(1, 5).apply {
            setPadding(10f)
            setBorder(Border.NO_BORDER)
            setBorderBottom(SolidBorder(color, 1f))
        }
        tableItem.addCell(cell)

        cell = Cell(1, 2).apply {
            setBorder(Border.NO_BORDER)
        }
        tableItem.addCell(cell)

        document.add(tableItem)
        document.add(Paragraph("\n"))

        //// total price
        if (estimate.listOfItems?.size in 6..7) {
            // Same rule as createPDF: exactly six or seven items move the summary to a new page,
            // and a null list adds no break.
            document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
        }

        val tableSummary = Table(floatArrayOf(120f, 120f, 25f)).apply {
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setKeepTogether(true)
        }

        val pSubtotal = Paragraph(context.getString(R.string.subtotal)).apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pCountryTax = Paragraph(context.getString(R.string.country_tax)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pShippingFee = Paragraph(context.getString(R.string.shipping_fee)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pDiscount = Paragraph(context.getString(R.string.discount_)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pPaidSummary = Paragraph(context.getString(R.string.paid_)).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pBalanceDueSummary = Paragraph(context.getString(R.string.balance_due)).apply {
            setFont(montserratBold)
            setFontSize(12f)
            setPaddingTop(5f)
            setPaddingBottom(5f)
            setPaddingLeft(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.LEFT)
        }

        val pSubtotal2 = Paragraph(estimate.subtotal?.toCurrency() ?: "").apply {
            setFont(montserratBold)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        // Subtotal, tax and shipping are printed as stored on the estimate; only the discount
        // comes from the argument.
        val pCountryTax2 = Paragraph(estimate.taxAmount?.toCurrency() ?: "").apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }
        val pShippingFee2 = Paragraph(estimate.shippingFee?.toCurrency() ?: "").apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        val pDiscount2 = Paragraph(discount.toCurrency()).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }
        val pPaidSummary2 = Paragraph(BigDecimal.ZERO.toCurrency()).apply {
            setFont(montserratMedium)
            setFontSize(10f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }
        val pBalanceDueSummary2 = Paragraph(estimate.balanceDue?.toCurrency() ?: "").apply {
            setFont(montserratBold)
            setFontSize(12f)
            setPadding(0f)
            setPaddingRight(10f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.RIGHT)
        }

        tableSummary.apply {
            var cell = Cell(1, 1)
            cell.add(pSubtotal)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pSubtotal2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            // The rate suffix depends on the estimate's taxType and taxRate, with the same two
            // matching types as createPDF.
            val textForVat = if (
                estimate.taxType == TaxType.ON_TOTAL.toString() || estimate.taxType == TaxType.DEDUCTED.toString())
                " (${estimate.taxRate?.toPlainString()}%)" else ""

            cell = Cell(1, 1)
            cell.add(pCountryTax.add(textForVat))
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pCountryTax2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pShippingFee)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pShippingFee2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pDiscount)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pDiscount2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            cell.setBorderBottom(DottedBorder(color, 1f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pPaidSummary)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pPaidSummary2)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pBalanceDueSummary)
            cell.setBackgroundColor(colorBlue)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorderLeft(SolidBorder(colorBlue, 0f))
            cell.setBorderRight(SolidBorder(colorBlue, 0f))
            cell.setBorderTop(SolidBorder(colorWhite, 0f))
            cell.setBorderBottom(SolidBorder(colorWhite, 0f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.add(pBalanceDueSummary2)
            cell.setBackgroundColor(colorBlue)
            cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
            cell.setBorderLeft(SolidBorder(colorBlue, 0f))
            cell.setBorderRight(SolidBorder(colorBlue, 0f))
            cell.setBorderTop(SolidBorder(colorWhite, 0f))
            cell.setBorderBottom(SolidBorder(colorWhite, 0f))
            addCell(cell)

            cell = Cell(1, 1)
            cell.setBorder(Border.NO_BORDER)
            addCell(cell)
        }

        document.add(tableSummary)
        document.add(Paragraph("\n"))

        //// footer
        val tableFooter = Table(floatArrayOf(130f, 20f, 140f, 20f, 140f, 20f, 140f, 25f))

        val iconPhone = getImageData(R.drawable.ic_head_phone).apply {
            setHeight(20f)
        }
        val iconWeb = getImageData(R.drawable.ic_web).apply {
            setHeight(20f)
        }
        val iconLocation = getImageData(R.drawable.ic_location).apply {
            setHeight(20f)
        }

        val pPhoneFooter = Paragraph(user?.phone ?: "").apply {
            setFont(montserratRegular)
            setFontSize(6f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pWebFooter = Paragraph(user?.url ?: "").apply {
            setFont(montserratRegular)
            setFontSize(6f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pLocationFooter = Paragraph(user?.listOfAddress.takeUnless { it.isNullOrEmpty() }?.get(0) ?: "").apply {
            setFont(montserratRegular)
            setFontSize(6f)
            setPadding(0f)
            setFontColor(colorTextDark)
            setTextAlignment(TextAlignment.LEFT)
        }
        val pPayment = Paragraph(context.getString(R.string.thanks)).apply {
            setFont(montserratMedium)
            setFontSize(8f)
            setPadding(0f)
            setFontColor(DeviceGray.BLACK)
            setTextAlignment(TextAlignment.CENTER)
        }

        // The footer grid and its contact pairs are built from the user alone, so they look the
        // same as on an invoice.
        cell = Cell(2, 1)
        cell.setBackgroundColor(colorBlue)
        cell.setBorder(Border.NO_BORDER)
        tableFooter.addCell(cell)

        cell = Cell(1, 6)
            .add(pPayment)
        cell.setBorder(Border.NO_BORDER)
        tableFooter.addCell(cell)

        cell = Cell(1, 1)
            .add(Paragraph(""))
        cell.setBorder(Border.NO_BORDER)
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(iconPhone)
            setPadding(0f)
            setPaddingLeft(10f)
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pPhoneFooter)
            setPadding(0f)
            setPaddingLeft(10f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(iconWeb)
            setPadding(0f)
            setPaddingLeft(10f)
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pWebFooter)
            setPadding(0f)
            setPaddingLeft(10f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(iconLocation)
            setPadding(0f)
            setPaddingLeft(10f)
            setHorizontalAlignment(HorizontalAlignment.RIGHT)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            add(pLocationFooter)
            setPadding(0f)
            setPaddingLeft(10f)
            setVerticalAlignment(VerticalAlignment.MIDDLE)
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        cell = Cell(1, 1).apply {
            setBorder(Border.NO_BORDER)
        }
        tableFooter.addCell(cell)

        // Fixed position at the bottom of the default page size, inset 5 pt on each side, drawn
        // once on the current page.
        val rect = pdfDocument.getDefaultPageSize()
        tableFooter.setFixedPosition(
            rect.left + 5,
            rect.bottom + 5,
            rect.width - 10
        )
        document.add(tableFooter)

        //////// add photo
        if (estimate.listOfPhoto.isNullOrEmpty().not()) {
            // The attachment page break and heading are added only when the estimate has at least
            // one photo.
            document.add(AreaBreak(AreaBreakType.NEXT_PAGE))
        }

        if ((estimate.listOfPhoto?.size ?: 0) > 0) {
            val paraPhoto =
                Paragraph("\n" + context.getString(R.string.attachment))
            document.add(paraPhoto)
        }

        // Photos are read straight from their paths, each preceded by its title and note; a bad
        // path aborts the build before close.
        estimate.listOfPhoto?.forEach {
            val data = ImageDataFactory.create(it.path)
            val image = Image(data).apply {
                setAutoScale(true)
                setHorizontalAlignment(HorizontalAlignment.CENTER)
            }

            // title
            val pTitle = Paragraph(it.title.orEmpty()).apply {
                setFont(montserratBold)
                setFontSize(9f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            // description
            val pDescription = Paragraph(it.note.orEmpty()).apply {
                setFont(montserratRegular)
                setFontSize(6f)
                setPadding(0f)
                setFontColor(DeviceGray.BLACK)
                setTextAlignment(TextAlignment.LEFT)
            }

            document.apply {
                add(pTitle)
                add(pDescription)
                add(image)
            }
        }

        // Closes the file before handing its absolute path to the callback, so the receiver always
        // gets a finished PDF.
        document.close()
        resultPdfPath?.invoke(pdfFile.absolutePath)

    }
}
