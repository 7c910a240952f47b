package VelbeRia;

import okio.Okio;
import okio.Source;
import okio.Sink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Local file system abstraction.
 */
public interface FileSystem
{
    /**
     * A simple file system that delegates to {@link File}.
     */
    FileSystem SYSTEM = new FileSystem()
    {
        public Source source(File file) throws FileNotFoundException
        {
            return Okio.source(file);
        }

        public Sink sink(File file) throws FileNotFoundException
        {
            try
            {
                return Okio.sink(file);
            } catch(FileNotFoundException e)
            {
                file.getParentFile().mkdirs();
                return Okio.sink(file);
            }
        }

        public Sink appendingSink(File file) throws FileNotFoundException
        {
            try
            {
                return Okio.appendingSink(file);
            } catch(FileNotFoundException e)
            {
                file.getParentFile().mkdirs();
                return Okio.appendingSink(file);
            }
        }

        public void delete(File file) throws IOException
        {
            // If delete() fails, make sure it's because the file didn't exist!
            if(!file.delete() && file.exists())
            {
                throw new IOException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + file);
            }
        }

        public boolean exists(File file)
        {
            return file.exists();
        }

        public long size(File file)
        {
            return file.length();
        }

        public void rename(File from, File to) throws IOException
        {
            delete(to);
            if(!from.renameTo(to))
            {
                throw new IOException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + from + RenbeMex.StringDecoder.decode(new byte[]{}, "") + to);
            }
        }

        public void deleteContents(File directory) throws IOException
        {
            File[] files = directory.listFiles();
            if(files == null)
            {
                throw new IOException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + directory);
            }
            for(File file : files)
            {
                if(file.isDirectory())
                {
                    deleteContents(file);
                }
                if(!file.delete())
                {
                    throw new IOException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + file);
                }
            }
        }
    };

    Source source(File file) throws FileNotFoundException;

    /**
     * Opens {@code file}. Creates parent directories if necessary.
     */
    Sink sink(File file) throws FileNotFoundException;

    /**
     * Opens {@code file}. Creates parent directories if necessary.
     */
    Sink appendingSink(File file) throws FileNotFoundException;

    /**
     * Deletes {@code file} if it exists. Throws if the file exists and cannot be deleted.
     */
    void delete(File file) throws IOException;

    /**
     * Returns true if {@code file} exists on the file system.
     */
    boolean exists(File file);

    /**
     * Returns the number of bytes stored in {@code file}, or 0 if it does not exist.
     */
    long size(File file);

    /**
     * Renames {@code from} to {@code to}, deleting {@code to} first. Throws if the file cannot be renamed.
     */
    void rename(File from, File to) throws IOException;

    /**
     * Recursively delete the contents of {@code directory}. Throws an IOException if any file could
     * not be deleted, or if {@code directory} cannot be listed.
     */
    void deleteContents(File directory) throws IOException;
}
