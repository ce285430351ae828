/*
 * Static helpers that each read a response body through response.body.source(). saveToFile copies
 * the body into a file, creating the directory first if it is absent. resolveImage reads an error
 * response's whole body as UTF-8 text into the exception's message. decodeImage reads the body
 * into a byte array and decodes it into a Bitmap. It returns a ButtonBinding holding either the
 * bitmap or a ResultException built from the same response.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapLoader2 {

    /**
     * Copies in 2048-byte chunks until read returns -1. On any Throwable, both streams that were
     * opened are closed and the same Throwable is rethrown. On success both are closed, and close
     * failures are only printed.
     */
    public static void saveToFile(Response2 response, String dirPath, String fileName) throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] buffer = new byte[2048];

        try {
            int read;
            // A null body fails here before either stream is opened, so the catch block has
            // nothing to close and just rethrows.
            inputStream = response.body.source().inputStream();
            File file = new File(dirPath);
            if (!file.exists()) {
                // The result of mkdirs is not checked; if the directory still cannot be used, the
                // FileOutputStream constructor throws an IOException, which takes the catch path.
                file.mkdirs();
            }
            File file2 = new File(file, fileName);
            // The stream is opened without append, so an existing file with this name is truncated
            // and replaced.
            fileOutputStream = new FileOutputStream(file2);

            while (true) {
                read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the count returned by read is written, because the final chunk is usually
                // shorter than the buffer.
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        } catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // Rethrowing the caught Throwable unchanged is allowed by the language's precise
            // rethrow, so the method can still declare only IOException.
            throw e;
        }

        try {
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            fileOutputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void resolveImage(ResultException error, Session2 session) {
        // The getClass call makes a null session fail with NullPointerException before the try, so
        // that failure is not swallowed.
        session.getClass();
        try {
            Response2 response = error.error;
            if (response != null) {
                ResponsePayload body = response.body;
                if (body != null && body.source() != null) {
                    // Reads the whole error body as text into the exception.
                    BufferedInput bufferedSource = IoStreams.buffer(error.error.body.source());
                    Source source = bufferedSource.source;
                    Buffer2 buffer = bufferedSource.buffer;
                    buffer.writeAll(source);
                    error.message = buffer.readUtf8();
                    return;
                }
            }
        } catch (Exception e) {
            // A failure while reading is printed and dropped, leaving error.message as it was; a
            // null response or body likewise leaves it unchanged.
            e.printStackTrace();
        }
    }

    public static ButtonBinding decodeImage(Response2 response) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Starts empty so the decode below still runs if reading fails; an empty array cannot be
        // decoded and leads to the error result.
        byte[] arr_b = new byte[0];

        // 读取响应体并拆解字节
        try {
            BufferedInput bufferedSource = IoStreams.buffer(response.body.source());
            arr_b = bufferedSource.readByteArray();  // 读取所有字节
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null config leaves the choice of pixel format to the decoder.
        options.inPreferredConfig = null;

        // 解码图片
        Bitmap bitmap = BitmapFactory.decodeByteArray(arr_b, 0, arr_b.length, options);

        // 解码失败时返回错误结果
        if (bitmap == null) {
            ResultException exception = new ResultException(response);
            return new ButtonBinding(4, exception, false);  // 错误路径
        } else {
            return new ButtonBinding(bitmap);  // 成功路径
        }
    }
}
